package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for a Bukkit scoreboard: its objectives, each with its scored entries. */
public class Scoreboard
{
	final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria){
		final Objective objective = new Objective(this);
		objectives.add(objective);
		return objective;
	}

	/** A copy, as in Bukkit, so that the board may change while a caller loops over it. */
	public Set<String> getEntries(){
		final Set<String> entries = new HashSet<>();
		for(Objective objective : objectives){
			entries.addAll(objective.scores.keySet());
		}
		return entries;
	}

	public void resetScores(String entry){
		for(Objective objective : objectives){
			objective.scores.remove(entry);
		}
	}

	/** What the player sees: the sidebar's title, then its lines from the highest score down. */
	public List<String> sidebar(){
		final List<String> lines = new ArrayList<>();
		for(Objective objective : objectives){
			if(objective.getDisplaySlot() == DisplaySlot.SIDEBAR){
				lines.add(objective.getDisplayName());
				objective.scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()))
						.forEach(line -> lines.add(line.getKey()));
			}
		}
		return lines;
	}
}
