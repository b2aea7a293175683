/*
 * Plugin entry point: on enable it stores itself as the shared instance and loads configuration.
 * Only if that succeeds does it register the command executor and the click listener and print
 * startup info to the console; otherwise it disables itself.
 */
package ru.welmerex.dtpsetcorners;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.welmerex.dtpsetcorners.commands.Commands;
import ru.welmerex.dtpsetcorners.configs.CfgUtils;
import ru.welmerex.dtpsetcorners.configs.CfgVars;

public class Main extends JavaPlugin {
    private static Main instance;
    public static String PREFIX= "&b[&2DTP&fSetCorners&b]&f";
    List<String> GETAUTHORS=getDescription().getAuthors();
    String VERSION=getDescription().getVersion();
    String NAME=getDescription().getName();
    String URL=getDescription().getWebsite();
    String SERVER= Bukkit.getBukkitVersion();
    String OS=System.getProperty("os.name");
    /**
     * Author names are joined with commas, so two authors become one string such as "A,B".
     */
    String AUTHORS=String.join(",", GETAUTHORS);

    public static Main getInstance(){
        return instance;
    }
    public void onEnable(){
        // Must run before Commands.register, because the static field in Commands reads
        // getInstance when that class first loads.
        this.instance=this;
        if(CfgUtils.main()){
            Commands.register();
            Events.register();
            // The OS and server version lines are printed only in debug mode.
            if(CfgVars.DEBUG){MsgUtils.sendMsg(null,CfgVars.SYS_OS+OS);
                MsgUtils.sendMsg(null,CfgVars.SYS_SERVER+SERVER);}
            MsgUtils.sendMsg(null,CfgVars.SYS_VERSION+VERSION);
            MsgUtils.sendMsg(null,CfgVars.SYS_AUTHORS+AUTHORS);
            MsgUtils.sendMsg(null,CfgVars.SYS_URL+URL);
        } else {
            pluginDisable();
        }
    }

    public void pluginDisable(){ // Function for disable plugin
        MsgUtils.sendMsg(null, "&cThe plugin is disabled because an error occurred during its operation. Contact the developer");
        getServer().getPluginManager().disablePlugin(this.instance);
    }
}
