package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerQuitEvent. */
public class PlayerQuitEvent extends PlayerEvent
{
	/**
	 * Bukkit's constructor also takes the quit message.
	 */
	public PlayerQuitEvent(Player player){
		super(player);
	}
}
