package org.bukkit;

/** Stand-in for Bukkit's materials: those that the plug-in and its menus use. */
public enum Material
{
	AIR, ARROW, DIAMOND_SWORD, EMERALD_BLOCK, OBSIDIAN, REDSTONE_BLOCK
}
