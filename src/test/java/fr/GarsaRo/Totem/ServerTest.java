package fr.GarsaRo.Totem;

import com.massivecraft.factions.Faction;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a new folder and loads the plug-in as the server does, once the
 * static fields that an earlier test left are cleared; stops it after each test.
 */
abstract class ServerTest
{
	static final String FACTIONONE = "com.massivecraft.factions.P";
	static final String FACTIONS = "com.massivecraft.factions.Factions";

	@TempDir
	File folder;
	Server server;
	JavaPlugin plugin;

	void start(String factionsMain) throws Exception {
		Totem.locationN = Totem.locationS = Totem.locationE = Totem.locationO = null;
		Task.countdownN = Task.countdownS = Task.countdownE = Task.countdownO = false;
		Totem.currentfac = null;
		MainTotem.ft = null;
		server = new Server(folder, factionsMain);
		plugin = server.load(getClass().getClassLoader());
	}

	@AfterEach
	void stop(){
		server.stop();
	}

	/** A player of that faction joins with a diamond sword and goes to x 0, y 64, z. */
	Player player(String name, String faction, int z){
		Faction.join(name, faction);
		final Player p = server.join(name);
		p.hand = new ItemStack(Material.DIAMOND_SWORD);
		p.location = new Location(server.getWorld("world"), 0, 64, z);
		return p;
	}

	/** The player sets that totem where it stands and starts its countdown. */
	void countdown(Player p, String dir){
		p.performCommand("totem Set " + dir);
		p.performCommand("totem Start " + dir);
	}

	/** The countdown, then the 301 seconds after which the totem stands. */
	void spawn(Player p, String dir){
		countdown(p, dir);
		server.getScheduler().tick(6020);
	}

	Material block(int y, int z){
		return server.getWorld("world").getBlockAt(0, y, z).getType();
	}
}
