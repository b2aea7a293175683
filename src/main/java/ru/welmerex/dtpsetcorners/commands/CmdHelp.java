/*
 * Shows the configured command list to a player who has admin rights, dtpsetcorners.cmd.* or
 * dtpsetcorners.cmd.help; console senders get the player-only message and anyone else a permission
 * error.
 */
package ru.welmerex.dtpsetcorners.commands;

import org.bukkit.entity.Player;

import ru.welmerex.dtpsetcorners.Func;
import ru.welmerex.dtpsetcorners.MsgUtils;
import ru.welmerex.dtpsetcorners.configs.CfgVars;

public class CmdHelp {
    public static void main(Player p){
        if(p == null){
            MsgUtils.sendMsg(p, CfgVars.CMD_ONLY_PLAYER);
        } else {
            if(Func.isAdmin(p) || Func.checkPerm(p, "cmd.*") || Func.checkPerm(p, "cmd.help")){
                MsgUtils.sendMsgs(p, CfgVars.COMMANDS_LIST);
            } else {
                MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);
            }
        }
    }
}
