package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for Bukkit's ItemStack: a material and its meta; equal when both are. */
public class ItemStack
{
	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type){
		this.type = type;
	}

	public Material getType(){
		return type;
	}

	public ItemMeta getItemMeta(){
		return meta;
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}

	/**
	 * Unlike Bukkit, equality ignores amount and all meta but display name.
	 */
	@Override
	public boolean equals(Object o){
		return o instanceof ItemStack && type == ((ItemStack) o).type
				&& Objects.equals(meta.getDisplayName(), ((ItemStack) o).meta.getDisplayName());
	}
}
