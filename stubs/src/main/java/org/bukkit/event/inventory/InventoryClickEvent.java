package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's InventoryClickEvent: a player clicks an item of an open menu. */
public class InventoryClickEvent
{
	private final Player player;
	private final Inventory inventory;
	private final ItemStack item;
	private boolean cancelled;

	public InventoryClickEvent(Player player, Inventory inventory, ItemStack item){
		this.player = player;
		this.inventory = inventory;
		this.item = item;
	}

	/**
	 * Gives a Player here, unlike Bukkit, which gives a HumanEntity.
	 */
	public Player getWhoClicked(){
		return player;
	}

	public Inventory getInventory(){
		return inventory;
	}

	public ItemStack getCurrentItem(){
		return item;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
