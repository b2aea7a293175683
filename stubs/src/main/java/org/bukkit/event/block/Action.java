// Stand-in for the Bukkit API, not Bukkit: how a block was clicked.
package org.bukkit.event.block;

public enum Action {
    /**
     * Only two of Bukkit's five actions, with no air clicks and no PHYSICAL.
     */
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
