/*
 * Handles the setall subcommand: for a permitted player it resolves a material the same way set
 * does and fills the eight corner blocks of the box spanned by the two stored corners. A missing
 * corner or an unknown material gives an error message instead.
 */
package ru.welmerex.dtpsetcorners.commands;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

import ru.welmerex.dtpsetcorners.Events;
import ru.welmerex.dtpsetcorners.Func;
import ru.welmerex.dtpsetcorners.MsgUtils;
import ru.welmerex.dtpsetcorners.configs.CfgVars;

public class CmdSetAll {
    public static void main (Player p, String[] args){
        if (p == null) {
            MsgUtils.sendMsg(null, CfgVars.CMD_ONLY_PLAYER);
        } else {
            player(p, args);
        }
    }
    static void player(Player p, String[] args){
        // Admin rights, cmd.setall, cmd.* or operator status each grant access.
        if(Func.isAdmin(p) || Func.checkPerm(p, "cmd.setall") || Func.checkPerm(p, "cmd.*") || p.isOp()){
            Material block = null;
            // An argument is uppercased before lookup; otherwise the configured material name is
            // used unchanged.
            if(args.length >= 2){
                String arg = args[1].toUpperCase();
                if (Material.getMaterial(arg) != null) {
                    block = Material.getMaterial(arg);
                }
            } else {
                if(CfgVars.MATERIAL != null){
                    if(Material.getMaterial(CfgVars.MATERIAL) != null) {
                        block = Material.getMaterial(CfgVars.MATERIAL);
                    }
                }
            }
            if(block != null){
                HashMap<Integer, Location> pos = Events.pos;

                if (Events.pos.get(0) != null && Events.pos.get(1) != null) {
                    Location pos1 = pos.get(0);
                    Location pos2 = pos.get(1);
                    // Both world variables come from the first corner, so all eight blocks go into
                    // that world.
                    World w1 = pos.get(0).getWorld();
                    World w2 = pos.get(0).getWorld();

                    // Each corner takes every coordinate from either pos1 or pos2, which gives all
                    // eight combinations; with pos1 (0,64,0) and pos2 (5,70,3) the blocks land at
                    // x 0 or 5, y 64 or 70 and z 0 or 3.
                    w1.getBlockAt(pos1.getBlockX(), pos1.getBlockY(), pos1.getBlockZ()).setType(block); // First set
                    w1.getBlockAt(pos1.getBlockX(), pos1.getBlockY(), pos2.getBlockZ()).setType(block);
                    w2.getBlockAt(pos1.getBlockX(), pos2.getBlockY(), pos1.getBlockZ()).setType(block);
                    w2.getBlockAt(pos1.getBlockX(), pos2.getBlockY(), pos2.getBlockZ()).setType(block);
                    // This group covers the four corners at pos2's x.
                    w1.getBlockAt(pos2.getBlockX(), pos1.getBlockY(), pos2.getBlockZ()).setType(block); // Second set
                    w1.getBlockAt(pos2.getBlockX(), pos1.getBlockY(), pos1.getBlockZ()).setType(block);
                    w2.getBlockAt(pos2.getBlockX(), pos2.getBlockY(), pos2.getBlockZ()).setType(block);
                    w2.getBlockAt(pos2.getBlockX(), pos2.getBlockY(), pos1.getBlockZ()).setType(block);
                } else {
                    MsgUtils.sendMsg(p, CfgVars.POS_NOTFOUND);
                }
            } else {MsgUtils.sendMsg(p, CfgVars.MATERIAL_NOTFOUND+(args.length >= 2 ? args[1] : CfgVars.MATERIAL));}
        } else {MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);}
    }
}
