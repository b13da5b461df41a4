package org.bukkit.scoreboard;

/** Stand-in for Bukkit's DisplaySlot: where an objective shows. */
public enum DisplaySlot
{
	SIDEBAR
}
