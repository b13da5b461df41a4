package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in for an online Bukkit player: name, location, item in hand, open menu, scoreboard, and
 * the messages that it was sent (printed too).
 */
public class Player implements CommandSender
{
	private final String name;
	public Location location;
	public ItemStack hand = new ItemStack(Material.AIR);
	public Inventory open;
	public Scoreboard scoreboard;
	public final List<String> messages = new ArrayList<>();

	public Player(String name, Location location, Scoreboard scoreboard){
		this.name = name;
		this.location = location;
		this.scoreboard = scoreboard;
	}

	public String getName(){
		return name;
	}

	public Location getLocation(){
		return location;
	}

	public ItemStack getItemInHand(){
		return hand;
	}

	@Override
	public void sendMessage(String message){
		// Unlike Bukkit, each message is also kept in messages and printed.
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public boolean performCommand(String command){
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	/**
	 * Returns nothing here, unlike Bukkit, which returns an InventoryView.
	 */
	public void openInventory(Inventory inventory){
		open = inventory;
		System.out.println("[" + name + " opens] " + inventory);
	}

	public void setScoreboard(Scoreboard scoreboard){
		this.scoreboard = scoreboard;
	}
}
