package com.massivecraft.factions;

import org.bukkit.entity.Player;

/** Stand-in for FactionOne's FPlayers: finds a player's FPlayer. */
public class FPlayers
{
	public static final FPlayers i = new FPlayers();

	public FPlayer get(Player player){
		return new FPlayer(player);
	}
}
