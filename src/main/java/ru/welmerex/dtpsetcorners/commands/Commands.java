/*
 * Executor for the plugin's main command: it checks every argument, then dispatches on the first
 * one to the help, reload, set or setall handler, or prints plugin info when there are no
 * arguments. A sender that is not a player is passed on as null, which MsgUtils sends to the
 * console.
 */
package ru.welmerex.dtpsetcorners.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.welmerex.dtpsetcorners.Main;
import ru.welmerex.dtpsetcorners.MsgUtils;
import ru.welmerex.dtpsetcorners.configs.CfgVars;

public class Commands implements CommandExecutor {

    /**
     * Read once when the class loads, so Main.getInstance must already be set before register is
     * called.
     */
    private static Main plug = Main.getInstance ( );

    public static void register(){ // Register commands
        plug.getCommand("dtpsetcorners").setExecutor(new Commands());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        boolean allow = true;
        Player p = null;
        if (sender instanceof Player){p = (Player) sender;}
        for(int i = 0; i < args.length; i++) {
            // An empty argument is reported but does not stop dispatch; only characters other than
            // letters, digits and underscore set allow to false, as with "a-b".
            if(args[i] == null || args[i].trim().isEmpty()){ // check on null or empty string
                MsgUtils.sendMsg(p, CfgVars.INCORRECT_ARG + args[i]);
            } else if (!args[i].matches("[A-Za-z0-9_]+")){ // check on forbidden characters
                MsgUtils.sendMsg(p, CfgVars.FORBIDDEN_CHARS + args[i]);
                allow=false;
            }
        }
        if (cmd.getName().equalsIgnoreCase("dtpsetcorners") || cmd.getName().equalsIgnoreCase("dtpsc") || cmd.getName().equalsIgnoreCase("sc")){
            if (allow){
                if(args.length > 0){
                    if(args[0].equalsIgnoreCase("help")){
                        CmdHelp.main(p);
                    } else if(args[0].equalsIgnoreCase("reload")){
                        CmdReload.main(p);
                    } else if(args[0].equalsIgnoreCase("set")){
                        CmdSet.main(p, args);
                    } else if(args[0].equalsIgnoreCase("setall")){
                        CmdSetAll.main(p, args);
                    } else {
                        MsgUtils.sendMsg(p, CfgVars.UNKNOW_CMD);
                    }
                } else {
                    MsgUtils.sendMsgs(p, CfgVars.PLUGIN_INFO);
                }
                return true;
            } else {
                // Returning false lets Bukkit show the command's usage text.
                return false;
            }
        }

        return false;
    }
}
