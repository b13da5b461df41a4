package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's scheduler: repeating tasks, run by the ticks that the stand-in server is
 * told to play, 20 a second. A delay of 0 runs on the next tick, as in Bukkit.
 */
public class BukkitScheduler
{
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period){
		tasks.add(new Task(++lastId, plugin, runnable, currentTick + Math.max(delay, 1), period));
		return lastId;
	}

	public void cancelTask(int id){
		tasks.removeIf(task -> task.id == id);
	}

	public void cancelTasks(Plugin plugin){
		tasks.removeIf(task -> task.plugin == plugin);
	}

	public void tick(int ticks){
		for(int i = 0; i < ticks; i++){
			currentTick++;
			for(Task task : new ArrayList<>(tasks)){
				if(task.next == currentTick && tasks.contains(task)){
					task.next += task.period;
					task.runnable.run();
				}
			}
		}
	}

	private static class Task
	{
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		long next;
		final long period;

		Task(int id, Plugin plugin, Runnable runnable, long next, long period){
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
