/*
 * Keeps the chat messages of the plugin's configuration in memory and fills in their placeholders
 * on demand. putToArray reads one message per YAMLField name plus WIN_MSG and must run before any
 * get method, since each get reads the stored text directly.
 */
package fr.GarsaRo.Totem.yaml;

import fr.GarsaRo.Totem.MainTotem;

import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps the messages of config.yml, read once at start, and fills in their values: %player%,
 * %faction%, %blocks%, %holder% and %wins%.
 */
public class YAMLDecrypter
{
	/**
	 * Raw text per field, placeholders still in it; a later putToArray overwrites each entry.
	 */
	private static final HashMap<YAMLField, String> messages = new HashMap<>();
	private static String winMsg;

	public static void putToArray(){
		final FileConfiguration config = MainTotem.getInstance().getConfig();
		for(YAMLField field : YAMLField.values()){
			messages.put(field, config.getString(field.name()));
		}
		winMsg = config.getString("WIN_MSG");
	}

	public static String getMsg(Player p, String faction, int blocks, YAMLField field){
		// Replaces every occurrence, e.g. "%player% hits, %blocks% left" with alice and 4 gives
		// "alice hits, 4 left"; %holder% stays as written.
		return messages.get(field).replace("%player%", p.getName()).replace("%faction%", faction).replace("%blocks%", String.valueOf(blocks));
	}

	/**
	 * Fills %holder% instead of %blocks%; faction and holder must not be null, as String.replace
	 * throws on a null replacement.
	 */
	public static String getMsgStop(Player p, String faction, String holder, YAMLField field){
		return messages.get(field).replace("%player%", p.getName()).replace("%faction%", faction).replace("%holder%", holder);
	}

	public static String getWinMsg(String faction, int wins){
		return winMsg.replace("%faction%", faction).replace("%wins%", String.valueOf(wins));
	}
}
