// Stand-in for Bukkit's Material: a few block and item types for the console's actions.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GRASS_BLOCK, COBBLESTONE, OAK_LOG, OAK_PLANKS, SAND, GLASS, TORCH, OBSIDIAN, TNT,
	GREEN_WOOL, RED_WOOL, WOODEN_PICKAXE, IRON_PICKAXE, DIAMOND_PICKAXE, IRON_SWORD, DIAMOND_SWORD, BOW
}
