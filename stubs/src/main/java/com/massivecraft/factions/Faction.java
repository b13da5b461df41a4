package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Stand-in for a faction of the Factions plug-in, a host plug-in that is not rebuilt here. One
 * table says which faction each player is in; a player in none is in the wilderness faction.
 * Factions get their ids in the order that they are first named.
 */
public class Faction
{
	private static final Map<String, Faction> byName = new HashMap<>();
	private static final Map<String, Faction> table = new HashMap<>();
	private static final Faction wilderness = new Faction("0", "Wilderness");
	final String id;
	private final String name;

	private Faction(String id, String name){
		this.id = id;
		this.name = name;
	}

	/** Puts the player in the faction of that name. */
	public static void join(String player, String name){
		table.put(player, byName.computeIfAbsent(name, n -> new Faction(String.valueOf(byName.size() + 1), n)));
	}

	static Faction of(Player player){
		return table.getOrDefault(player.getName(), wilderness);
	}

	public String getTag(){
		return name;
	}

	public String getName(){
		return name;
	}
}
