package com.massivecraft.factions.entity;

import com.massivecraft.factions.FPlayer;

import org.bukkit.entity.Player;

/** Stand-in for the original Factions' MPlayer: a player's faction, from the same table as FPlayer. */
public class MPlayer extends FPlayer
{
	private MPlayer(Player player){
		super(player);
	}

	public static MPlayer get(Object player){
		return new MPlayer((Player) player);
	}
}
