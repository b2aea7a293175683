/*
 * Permission helpers that prefix node names with dtpsetcorners., so checkPerm(p, "cmd.help") tests
 * dtpsetcorners.cmd.help.
 */
package ru.welmerex.dtpsetcorners;

import org.bukkit.entity.Player;

public class Func {
    public static String PERM="dtpsetcorners.";
    public static boolean checkPerm(Player p, String arg){
        if(p.hasPermission(PERM+arg)){
            return true;
        }
        return false;
    }
    public static boolean isAdmin(Player p){
        // Any one of these three nodes is enough to count as admin.
        if(p.hasPermission("*") || p.hasPermission(PERM+"*") || p.hasPermission(PERM+"admin")){
            return true;
        }
        return false;
    }
    public static boolean isFullPerms(Player p, String arg){
        // Unlike isAdmin, this needs every listed node and operator status at once.
        if(isAdmin(p) && p.hasPermission("*") && p.hasPermission(PERM+"*") && p.hasPermission(PERM+"admin") && p.hasPermission(PERM+arg) && p.isOp()){
            return true;
        }
        return false;
    }
}
