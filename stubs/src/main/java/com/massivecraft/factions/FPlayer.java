package com.massivecraft.factions;

import org.bukkit.entity.Player;

/** Stand-in for FactionOne's FPlayer: a player's faction, from the stand-in's one table. */
public class FPlayer
{
	private final Player player;

	protected FPlayer(Player player){
		this.player = player;
	}

	public Faction getFaction(){
		return Faction.of(player);
	}

	public String getFactionId(){
		return getFaction().id;
	}
}
