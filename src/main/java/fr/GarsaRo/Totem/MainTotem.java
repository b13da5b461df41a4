/*
 * Starts and stops the totem plugin and keeps the four totem locations, under keys N, S, E and O,
 * in storage.yml. On enable it records the instance and starts ScRunnable on a timer. It then
 * picks the Factions variant and registers the totem command and three listeners. Next it writes
 * config.yml if missing, loads storage.yml and stats.yml, and copies any saved locations into
 * Totem. The setLocation methods update Totem and rewrite storage.yml at once, through the static
 * storage loaded at enable. On disable the four totems are destroyed.
 */
package fr.GarsaRo.Totem;

import fr.GarsaRo.Totem.yaml.YAMLDecrypter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class MainTotem extends JavaPlugin
{
	private static MainTotem instance;
	private static FileConfiguration storage;
	private static FileConfiguration stats;
	private static File filestorage;
	public static File filestats;
	public static MainTotem.FactionType ft;
	public HashMap<Player, CustomScorboardManager> sbn = new HashMap<>();
	public HashMap<Player, CustomScorboardManager> sbs = new HashMap<>();
	public HashMap<Player, CustomScorboardManager> sbo = new HashMap<>();
	public HashMap<Player, CustomScorboardManager> sbe = new HashMap<>();
	public HashMap<Player, CustomScorboardManager> sban = new HashMap<>();
	public HashMap<Player, CustomScorboardManager> sbas = new HashMap<>();
	public HashMap<Player, CustomScorboardManager> sbao = new HashMap<>();
	public HashMap<Player, CustomScorboardManager> sbae = new HashMap<>();
	public String fname;
	public static File fconfig;

	@Override
	public void onEnable()
	{
		instance = this;
		this.fname = "AnyThing";
		Bukkit.getServer().getConsoleSender().sendMessage(Utils.Prefix() + ChatColor.AQUA + "Enable Totem");

		ScRunnable sc = new ScRunnable();
		// Delay 0 and period 20 ticks: the first run is immediate, then it repeats every 20 server
		// ticks.
		sc.runTaskTimer(this, 0L, 20L);

		// The Factions variant is told apart by its main class. An unknown main class disables
		// this plugin and ends its start. If Factions is absent, ft stays null.
		final Plugin pl = Bukkit.getPluginManager().getPlugin("Factions");
		if(pl != null){
			// The main class name is compared ignoring case.
			if(pl.getDescription().getMain().equalsIgnoreCase("com.massivecraft.factions.P")){		
				ft = MainTotem.FactionType.FACTIONONE;
				log("§eDetect the plugin FactionOne");
			}else if(pl.getDescription().getMain().equalsIgnoreCase("com.massivecraft.factions.Factions")){
				ft = MainTotem.FactionType.BASIC;
				log("§eDetect the original plugin Faction");
			}else{
				log("§eImpossible to define what type of Faction this server use !");
				Bukkit.getPluginManager().disablePlugin(instance);
				return;
			}
		}

		// Needs a command named totem declared for this plugin, since getCommand looks it up by
		// that name.
		getCommand("totem").setExecutor(new TotemCmd());

		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), getInstance());
		Bukkit.getPluginManager().registerEvents(new InventoryEvenement(), getInstance());

		Bukkit.getPluginManager().registerEvents(new QuitJoinListener(), getInstance());
		
		YAMLDecrypter.putToArray();
		registerConf();
		// createConfig must run before any setLocationN/S/E/O call, because those save through the
		// static storage it loads. It also restores the stored totem locations into Totem.
		createConfig();
	}

	public static void log(final String msg){
		Bukkit.getServer().getConsoleSender().sendMessage(Utils.Prefix() + msg);
	}

	public void registerConf(){
		fconfig = new File(getInstance().getDataFolder().getPath() + "/config.yml");

		// saveDefaultConfig runs only when config.yml is absent, so edits made to the file on disk
		// survive restarts.
		if (!fconfig.exists()) {
			this.saveDefaultConfig();
		}
	}

	@Override
	public void onDisable()
	{
		// Cleared first, so getInstance returns null during and after shutdown.
		instance = null;
		Totem.destroyN();
		Totem.destroyS();
		Totem.destroyO();
		Totem.destroyE();
		System.out.println("TotemSD --> Off");
	}

	public static MainTotem getInstance(){
		return instance;
	}

	/**
	 * Null until createConfig has loaded stats.yml.
	 */
	public static FileConfiguration getStats(){
		return stats;
	}

	public void createConfig(){
		filestorage = new File(getInstance().getDataFolder().getPath() + "/storage.yml");
		filestats = new File(getInstance().getDataFolder().getPath() + "/stats.yml");
		// The data folder is created before either file so that createNewFile can work on a first
		// start; a failure there is only printed and loading still goes on.
		getInstance().getDataFolder().mkdirs();
		
		if(!filestats.exists()){
			try {
				filestats.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(!filestorage.exists()){
			try {
				filestorage.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		storage = YamlConfiguration.loadConfiguration(filestorage);
		stats = YamlConfiguration.loadConfiguration(filestats);
		
		// Each key is optional: a missing key leaves that Totem field untouched.
		if(storage.contains("LocationN")){
			Totem.locationN = Utils.stringToLoc(storage.getString("LocationN"));
		}
		if(storage.contains("LocationS")){
			Totem.locationS = Utils.stringToLoc(storage.getString("LocationS"));
		}
		if(storage.contains("LocationO")){
			Totem.locationO = Utils.stringToLoc(storage.getString("LocationO"));
		}
		if(storage.contains("LocationE")){
			Totem.locationE = Utils.stringToLoc(storage.getString("LocationE"));
		}	
	}

	/**
	 * Writes loc to Totem and to storage.yml under LocationN, saving the whole file on each call.
	 * If saving fails the error is only printed while Totem keeps the new value, so memory and
	 * disk can differ until a later save works.
	 */
	public static void setLocationN(final Location loc){
		Totem.locationN = loc;
		storage.set("LocationN", Utils.locToString(loc));
		try {
			storage.save(filestorage);
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as setLocationN, for key LocationS.
	 */
	public static void setLocationS(final Location loc){
		Totem.locationS = loc;
		storage.set("LocationS", Utils.locToString(loc));
		try {
			storage.save(filestorage);
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as setLocationN, for key LocationE.
	 */
	public static void setLocationE(final Location loc){
		Totem.locationE = loc;
		storage.set("LocationE", Utils.locToString(loc));
		try {
			storage.save(filestorage);
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as setLocationN, for key LocationO.
	 */
	public static void setLocationO(final Location loc){
		Totem.locationO = loc;
		storage.set("LocationO", Utils.locToString(loc));
		try {
			storage.save(filestorage);
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chosen in onEnable from the Factions main class: a main class ending in P gives FACTIONONE,
	 * one ending in Factions gives BASIC.
	 */
	public static enum FactionType
	{
		BASIC,FACTIONONE;
	}
}
