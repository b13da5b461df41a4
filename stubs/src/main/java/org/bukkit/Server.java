package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server, a host program that is not rebuilt here. It plays the server's
 * part and no more: one world of blocks, the online players, plug-ins loaded from their plugin.yml
 * with data folder plugins/&lt;name&gt;/, events and commands handed to them, a scheduler run by
 * ticks and new scoreboards. Whether a Factions plug-in is there, and the main class that it
 * reports, is chosen when it starts. What it prints goes to standard output.
 */
public class Server
{
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final File plugins;
	private final Scoreboard mainScoreboard = new Scoreboard();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager(){
		public Scoreboard getMainScoreboard(){
			return mainScoreboard;
		}

		public Scoreboard getNewScoreboard(){
			return new Scoreboard();
		}
	};

	/** factionsMain: the main class that the Factions plug-in reports, or null for no Factions. */
	public Server(File folder, String factionsMain){
		plugins = new File(folder, "plugins");
		Bukkit.setServer(this);
		if(factionsMain != null){
			pluginManager.add(() -> new PluginDescriptionFile("Factions", factionsMain));
		}
	}

	/** Loads the plug-in whose plugin.yml the loader holds, as the server does at start, and enables it. */
	public JavaPlugin load(ClassLoader loader) throws Exception {
		final Map<String, Object> yml;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			yml = new Yaml().load(in);
		}
		final PluginDescriptionFile description = new PluginDescriptionFile((String) yml.get("name"), (String) yml.get("main"));
		final JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(plugins, description.getName()));
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()){
			commands.put(name.toString().toLowerCase(), new Command());
		}
		pluginManager.add(plugin);
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public CommandSender getConsoleSender(){
		return message -> System.out.println("[console] " + message);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager(){
		return scoreboardManager;
	}

	public Collection<Player> getOnlinePlayers(){
		return new ArrayList<>(players.values());
	}

	public Player getPlayer(String name){
		return players.get(name);
	}

	public World getWorld(String name){
		return world.getName().equals(name) ? world : null;
	}

	public Command getPluginCommand(String name){
		return commands.get(name.toLowerCase());
	}

	public int broadcastMessage(String message){
		System.out.println("[broadcast] " + message);
		for(Player player : players.values()){
			player.messages.add(message);
		}
		return players.size();
	}

	/** Runs a command line without its slash: the label is found in any case. */
	public boolean dispatchCommand(CommandSender sender, String line){
		final String[] words = line.split(" ");
		final Command command = getPluginCommand(words[0]);
		if(command == null || command.getExecutor() == null){
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public Player join(String name){
		final Player player = new Player(name, new Location(world, 0, 64, 0), mainScoreboard);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name){
		pluginManager.callEvent(new PlayerQuitEvent(players.get(name)));
		players.remove(name);
	}

	/** The player breaks the block; returns false when a listener cancelled it. */
	public boolean breakBlock(Player player, int x, int y, int z){
		final Block block = world.getBlockAt(x, y, z);
		final BlockBreakEvent event = new BlockBreakEvent(block, player);
		pluginManager.callEvent(event);
		if(!event.isCancelled()){
			block.setType(Material.AIR);
		}
		return !event.isCancelled();
	}

	/**
	 * The player clicks a slot of the menu that it has open, or outside it at slot -999, where, as in
	 * Bukkit, there is no current item; unless cancelled, the item is taken.
	 */
	public boolean click(Player player, int slot){
		final Inventory inventory = player.open;
		final ItemStack item = slot == -999 ? null : inventory.getItem(slot) == null ? new ItemStack(Material.AIR) : inventory.getItem(slot);
		final InventoryClickEvent event = new InventoryClickEvent(player, inventory, item);
		pluginManager.callEvent(event);
		if(!event.isCancelled() && item != null){
			inventory.setItem(slot, null);
		}
		return !event.isCancelled();
	}

	public void stop(){
		for(Plugin plugin : pluginManager.getPlugins()){
			pluginManager.disablePlugin(plugin);
		}
	}
}
