/*
 * Sends chat-coloured messages to a player, or to the console when the player is null, with each
 * line prefixed and its & colour codes translated.
 */
package ru.welmerex.dtpsetcorners;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import ru.welmerex.dtpsetcorners.configs.CfgVars;

public class MsgUtils {

    static String PREFIX;

    public static String getPrefix(){ // Function collect prefix
        // While CfgVars.config is null the built-in prefix from Main is used, so messages still
        // get a prefix; the prefix is worked out again on every call.
        if(CfgVars.config == null){PREFIX= Main.PREFIX;} else {PREFIX= CfgVars.PREFIX;}

        return PREFIX;
    }

    public static void sendMsg(Player p, String msg){ // Function send message player or console if p==null
        if(p == null){Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', getPrefix()+msg));} else {p.sendMessage(ChatColor.translateAlternateColorCodes('&', getPrefix()+msg));}
    }

    public static void sendMsgs(Player p, List<String> msg){ // Function send messages player or console if p==null
        if(p == null){
            // Each list entry becomes its own prefixed line.
            for (String message : msg) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', getPrefix()+message));
            }
        } else {
            for (String message : msg) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getPrefix()+message));
            }
        }
    }
}
