/*
 * Gives the chat prefix, turns a spot into text and back for storage, and builds the three
 * nine-slot menus. The main panel leads to a start menu and a stop menu that share one layout, so
 * a slot names the same direction in both. Every button is an item carrying only a display name,
 * colour codes included.
 */
package fr.GarsaRo.Totem;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The message prefix, the spot's text form in storage.yml, and the menus with their buttons. A
 * button is told apart by its display name.
 */
public class Utils
{
	public static String Prefix(){
		return "§f[§c§lTOTEM§f]";
	}

	/**
	 * World name then exact coordinates, joined by semicolons, e.g. "world;0.0;64.0;7.0"; no other
	 * part of the location is written.
	 */
	public static String locToString(final Location loc){
		return loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ();
	}

	/**
	 * Inverse of locToString: fewer than four parts throws ArrayIndexOutOfBoundsException and a
	 * non-number throws NumberFormatException; the world is looked up by name, so a world that is
	 * not loaded yields whatever Bukkit.getWorld gives for it.
	 */
	public static Location stringToLoc(final String s){
		final String[] parts = s.split(";");
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
	}

	/**
	 * Start button at slot 3, Stop at slot 5; each call builds a new inventory rather than reusing
	 * one.
	 */
	public static Inventory Panel(){
		final Inventory inv = Bukkit.createInventory(null, 9, "§eTotem Panel");
		inv.setItem(3, Starter());
		inv.setItem(5, Ender());
		return inv;
	}

	/**
	 * Back at slot 0, then north, south, east and west at slots 2, 4, 6 and 8; TotemEnder uses the
	 * same slots for the same directions.
	 */
	public static Inventory TotemPanel(){
		final Inventory inv = Bukkit.createInventory(null, 9, "§eTotem Starter");
		inv.setItem(0, Back());
		inv.setItem(2, TotemN());
		inv.setItem(4, TotemS());
		inv.setItem(6, TotemE());
		inv.setItem(8, TotemO());
		return inv;
	}

	public static Inventory TotemEnder(){
		final Inventory inv = Bukkit.createInventory(null, 9, "§eTotem Ender");
		inv.setItem(0, Back());
		inv.setItem(2, TotemEN());
		inv.setItem(4, TotemES());
		inv.setItem(6, TotemEE());
		inv.setItem(8, TotemEO());
		return inv;
	}

	public static ItemStack Starter(){
		return item(Material.EMERALD_BLOCK, "§aStart a totem");
	}

	public static ItemStack Ender(){
		return item(Material.REDSTONE_BLOCK, "§cStop a totem");
	}

	public static ItemStack Back(){
		return item(Material.ARROW, "§7Back");
	}

	public static ItemStack TotemN(){
		return item(Material.EMERALD_BLOCK, "§aStart Nord");
	}

	public static ItemStack TotemS(){
		return item(Material.EMERALD_BLOCK, "§aStart Sud");
	}

	public static ItemStack TotemE(){
		return item(Material.EMERALD_BLOCK, "§aStart Est");
	}

	public static ItemStack TotemO(){
		return item(Material.EMERALD_BLOCK, "§aStart Ouest");
	}

	public static ItemStack TotemEN(){
		return item(Material.REDSTONE_BLOCK, "§cStop Nord");
	}

	public static ItemStack TotemES(){
		return item(Material.REDSTONE_BLOCK, "§cStop Sud");
	}

	public static ItemStack TotemEE(){
		return item(Material.REDSTONE_BLOCK, "§cStop Est");
	}

	public static ItemStack TotemEO(){
		return item(Material.REDSTONE_BLOCK, "§cStop Ouest");
	}

	/**
	 * Sets only the display name, so any check that tells buttons apart by name has to include the
	 * colour codes written here.
	 */
	private static ItemStack item(final Material type, final String name){
		final ItemStack item = new ItemStack(type);
		final ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
