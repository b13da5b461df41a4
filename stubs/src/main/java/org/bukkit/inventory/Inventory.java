package org.bukkit.inventory;

/** Stand-in for a Bukkit menu: its title and its slots. */
public class Inventory
{
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title){
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle(){
		return title;
	}

	public ItemStack getItem(int slot){
		return items[slot];
	}

	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}

	/** The title, then each filled slot with its item's name. */
	@Override
	public String toString(){
		final StringBuilder text = new StringBuilder(title);
		for(int slot = 0; slot < items.length; slot++){
			if(items[slot] != null){
				text.append(" | ").append(slot).append(": ").append(items[slot].getItemMeta().getDisplayName());
			}
		}
		return text.toString();
	}
}
