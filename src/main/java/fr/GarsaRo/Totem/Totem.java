/*
 * Builds and removes the four totems as stacks of obsidian and gives out the block coordinates of
 * their spots. Each direction has its own spot, block list and flag, all static and shared with
 * the command and task code. create places five blocks upward from the floored spot and records
 * where they went, and destroy turns only those recorded locations to air. A spot must be set
 * before its create or coordinate getter runs, or they throw NullPointerException.
 */
package fr.GarsaRo.Totem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * The four totems: their spots, the locations of their blocks still standing, and the faction that
 * holds them. A totem is 5 blocks stacked upward from its spot.
 */
public class Totem
{
	public static Location locationN;
	public static Location locationS;
	public static Location locationE;
	public static Location locationO;
	/**
	 * create fills each list with five locations, bottom to top, and destroy empties it; blocks
	 * not listed here are never removed by destroy.
	 */
	public static List<Location> totemblocksN = new ArrayList<>();
	public static List<Location> totemblocksS = new ArrayList<>();
	public static List<Location> totemblocksE = new ArrayList<>();
	public static List<Location> totemblocksO = new ArrayList<>();
	public static String currentfac;
	/**
	 * True from a create until the next destroy of that direction; TotemCmd reads it together with
	 * Task's countdown flag to refuse a second start.
	 */
	public static boolean isCreatedN;
	public static boolean isCreatedS;
	public static boolean isCreatedE;
	public static boolean isCreatedO;

	public static void createN(){
		create(locationN, totemblocksN);
		isCreatedN = true;
	}

	public static void createS(){
		create(locationS, totemblocksS);
		isCreatedS = true;
	}

	public static void createE(){
		create(locationE, totemblocksE);
		isCreatedE = true;
	}

	public static void createO(){
		create(locationO, totemblocksO);
		isCreatedO = true;
	}

	public static void destroyN(){
		destroy(totemblocksN);
		isCreatedN = false;
	}

	public static void destroyS(){
		destroy(totemblocksS);
		isCreatedS = false;
	}

	public static void destroyE(){
		destroy(totemblocksE);
		isCreatedE = false;
	}

	public static void destroyO(){
		destroy(totemblocksO);
		isCreatedO = false;
	}

	/**
	 * Uses the spot's block coordinates, so a spot at x 0.7, y 64.2, z 3 gives blocks at x 0, y 64
	 * to 68, z 3 in the spot's world; locations are appended without clearing the list first.
	 */
	private static void create(final Location spot, final List<Location> blocks){
		for(int i = 0; i < 5; i++){
			final Block block = spot.getWorld().getBlockAt(spot.getBlockX(), spot.getBlockY() + i, spot.getBlockZ());
			block.setType(Material.OBSIDIAN);
			blocks.add(block.getLocation());
		}
	}

	/**
	 * Sets each listed location to air whatever stands there now, then clears the list, so a
	 * second call changes nothing.
	 */
	private static void destroy(final List<Location> blocks){
		for(Location loc : blocks){
			loc.getBlock().setType(Material.AIR);
		}
		blocks.clear();
	}

	/**
	 * Block coordinate of the north spot; like the eleven getters below for their own spots, it
	 * throws NullPointerException while that spot is unset.
	 */
	public static int locnx(){
		return locationN.getBlockX();
	}

	public static int locny(){
		return locationN.getBlockY();
	}

	public static int locnz(){
		return locationN.getBlockZ();
	}

	public static int locsx(){
		return locationS.getBlockX();
	}

	public static int locsy(){
		return locationS.getBlockY();
	}

	public static int locsz(){
		return locationS.getBlockZ();
	}

	public static int locex(){
		return locationE.getBlockX();
	}

	public static int locey(){
		return locationE.getBlockY();
	}

	public static int locez(){
		return locationE.getBlockZ();
	}

	public static int locox(){
		return locationO.getBlockX();
	}

	public static int locoy(){
		return locationO.getBlockY();
	}

	public static int locoz(){
		return locationO.getBlockZ();
	}
}
