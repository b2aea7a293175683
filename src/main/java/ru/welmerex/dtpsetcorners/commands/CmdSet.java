/*
 * Handles the set subcommand: for a permitted player it resolves a material and places one block
 * of it at each of the two stored corners.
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

public class CmdSet {
    public static void main (Player p, String[] args){
        if (p == null) {
            MsgUtils.sendMsg(null, CfgVars.CMD_ONLY_PLAYER);
        } else {
            player(p, args);
        }
    }
    /**
     * Admin rights, cmd.set, cmd.* or operator status each grant access.
     */
    static void player(Player p, String[] args){
        if(Func.isAdmin(p) || Func.checkPerm(p, "cmd.set") || Func.checkPerm(p, "cmd.*") || p.isOp()){
            Material block = null;
            // A second argument picks the material after uppercasing, so "stone" becomes STONE; an
            // unknown name leaves block null.
            if(args.length >= 2){
                String arg = args[1].toUpperCase();
                if (Material.getMaterial(arg) != null) {
                    block = Material.getMaterial(arg);
                }
            } else {
                // Without an argument the configured material name is used as written, with no
                // uppercasing.
                if(CfgVars.MATERIAL != null){
                    if(Material.getMaterial(CfgVars.MATERIAL) != null) {
                        block = Material.getMaterial(CfgVars.MATERIAL);
                    }
                }
            }
            // When no material resolved, the error repeats the raw argument, or the configured
            // name when no argument was given.
            if(block != null){
                HashMap<Integer, Location> pos = Events.pos;

                // Both corners must be chosen first; each corner block is set in its own world.
                if (Events.pos.get(0) != null && Events.pos.get(1) != null) {
                    Location pos1 = pos.get(0);
                    Location pos2 = pos.get(1);
                    World w1 = pos.get(0).getWorld();
                    World w2 = pos.get(1).getWorld();

                    w1.getBlockAt(pos1.getBlockX(), pos1.getBlockY(), pos1.getBlockZ()).setType(block);
                    w2.getBlockAt(pos2.getBlockX(), pos2.getBlockY(), pos2.getBlockZ()).setType(block);
                } else {
                    MsgUtils.sendMsg(p, CfgVars.POS_NOTFOUND);
                }
            } else {MsgUtils.sendMsg(p, CfgVars.MATERIAL_NOTFOUND+(args.length >= 2 ? args[1] : CfgVars.MATERIAL));}
        } else {MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);}
    }
}
