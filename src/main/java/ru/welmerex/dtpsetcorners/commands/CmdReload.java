/*
 * Reloads configuration for the console, or for a player with admin rights, cmd.reload, cmd.* or
 * operator status; the console skips the permission check.
 */
package ru.welmerex.dtpsetcorners.commands;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.welmerex.dtpsetcorners.Func;
import ru.welmerex.dtpsetcorners.Main;
import ru.welmerex.dtpsetcorners.MsgUtils;
import ru.welmerex.dtpsetcorners.configs.CfgUtils;
import ru.welmerex.dtpsetcorners.configs.CfgVars;

public class CmdReload {
    public static void main(Player p){
        if(p != null){
            if(!Func.isAdmin(p) && !Func.checkPerm(p, "cmd.reload") && !Func.checkPerm(p, "cmd.*") && !p.isOp()){
                MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);
            } else {
                action(p);
            }
        } else {
            action(p);
        }
    }

    static void action(Player p){
        // The reload runs as an asynchronous task, so the confirmation below is sent without
        // waiting for it to finish.
        Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), () -> CfgUtils.reload());
        MsgUtils.sendMsg(p, CfgVars.PLUGIN_RELOADED);
    }
}
