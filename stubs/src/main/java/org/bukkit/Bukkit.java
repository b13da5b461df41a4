package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Stand-in for Bukkit's static entry point (the host server is not rebuilt here): every call goes
 * on to the one stand-in {@link Server}.
 */
public final class Bukkit
{
	private static Server server;

	public static void setServer(Server server){
		Bukkit.server = server;
	}

	public static Server getServer(){
		return server;
	}

	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler(){
		return server.getScheduler();
	}

	public static ScoreboardManager getScoreboardManager(){
		return server.getScoreboardManager();
	}

	public static Collection<? extends Player> getOnlinePlayers(){
		return server.getOnlinePlayers();
	}

	public static int broadcastMessage(String message){
		return server.broadcastMessage(message);
	}

	public static World getWorld(String name){
		return server.getWorld(name);
	}

	public static Inventory createInventory(Object owner, int size, String title){
		return new Inventory(size, title);
	}
}
