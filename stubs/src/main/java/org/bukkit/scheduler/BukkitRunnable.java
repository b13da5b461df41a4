package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's BukkitRunnable: a task that puts itself on the scheduler. */
public abstract class BukkitRunnable implements Runnable
{
	public void runTaskTimer(Plugin plugin, long delay, long period){
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
	}
}
