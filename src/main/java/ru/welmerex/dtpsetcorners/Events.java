/*
 * Records two block positions picked with a wooden axe. A left click on a block with the axe in
 * the main hand stores the first corner, and a right click on a block with the axe in the off hand
 * stores the second. Both positions live in one static map that the set commands read, so the pair
 * is shared by the whole server and any player's click overwrites it.
 */
package ru.welmerex.dtpsetcorners;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Events implements Listener {
    /**
     * Key 0 holds the first corner and key 1 the second; a missing key means that corner has not
     * been chosen yet.
     */
    public static HashMap<Integer, Location> pos=new HashMap<>();

    public static void register(){ // Функция запуска
        Main.getInstance ( ).getServer ( ).getPluginManager ( ).registerEvents (new Events(), Main.getInstance ( ) );
    }

    @EventHandler
    void playerInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();
        if (e.getAction() == Action.LEFT_CLICK_BLOCK // left click with a wooden axe in the main hand
                && p.getInventory().getItemInMainHand().getType() == Material.WOODEN_AXE) {
            Block block = e.getClickedBlock();
            if (pos.get(0)!=null){
                pos.replace(0, block.getLocation()); // first corner (key 0)
            } else {
                pos.put(0,block.getLocation());
            }
        } else if (e.getAction() == Action.RIGHT_CLICK_BLOCK // right click with a wooden axe in the off hand
                && p.getInventory().getItemInOffHand().getType() == Material.WOODEN_AXE) {
            Block block = e.getClickedBlock();
            if(pos.get(1)!=null){
                pos.replace(1, block.getLocation()); // second corner (key 1)
            } else {
                pos.put(1, block.getLocation());
            }

        }
    }
}
