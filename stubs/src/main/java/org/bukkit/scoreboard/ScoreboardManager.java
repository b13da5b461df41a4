package org.bukkit.scoreboard;

/** Stand-in for Bukkit's ScoreboardManager: the server's main scoreboard and new ones. */
public interface ScoreboardManager
{
	Scoreboard getMainScoreboard();

	Scoreboard getNewScoreboard();
}
