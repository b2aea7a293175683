// Stand-in for the Bukkit API, not Bukkit: a few materials.
package org.bukkit;

public enum Material {
    /**
     * Only these few; getMaterial gives null for any other name that Bukkit knows.
     */
    AIR, STONE, DIRT, GRASS_BLOCK, OAK_PLANKS, GLASS, GOLD_BLOCK, DIAMOND_BLOCK, WOODEN_AXE;

    // null for an unknown name
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
