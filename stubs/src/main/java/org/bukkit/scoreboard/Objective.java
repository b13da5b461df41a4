package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Bukkit objective: its title, where it shows, and the score of each entry. */
public class Objective
{
	private final Scoreboard scoreboard;
	final Map<String, Integer> scores = new HashMap<>();
	private String displayName;
	private DisplaySlot slot;

	Objective(Scoreboard scoreboard){
		this.scoreboard = scoreboard;
	}

	public String getDisplayName(){
		return displayName;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot(){
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot){
		this.slot = slot;
	}

	public Score getScore(String entry){
		return new Score(this, entry);
	}

	public void unregister(){
		scoreboard.objectives.remove(this);
	}
}
