package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin: a plug-in's description, data folder, config.yml (with the
 * config.yml of its jar as defaults) and its enabled state.
 */
public abstract class JavaPlugin implements Plugin
{
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;

	/** Called by the stand-in server when it loads the plug-in. */
	public final void init(PluginDescriptionFile description, File dataFolder){
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	@Override
	public PluginDescriptionFile getDescription(){
		return description;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public boolean isEnabled(){
		return enabled;
	}

	/** Calls onEnable or onDisable when the state changes. */
	public final void setEnabled(boolean enabled){
		if(this.enabled != enabled){
			this.enabled = enabled;
			if(enabled) onEnable();
			else onDisable();
		}
	}

	public Command getCommand(String name){
		return Bukkit.getServer().getPluginCommand(name);
	}

	public FileConfiguration getConfig(){
		if(config == null){
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource(), StandardCharsets.UTF_8)));
		}
		return config;
	}

	/** Writes the jar's config.yml into the data folder, unless one is there. */
	public void saveDefaultConfig(){
		final File file = new File(dataFolder, "config.yml");
		if(!file.exists()){
			dataFolder.mkdirs();
			try(InputStream in = getResource()){
				Files.copy(in, file.toPath());
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}

	private InputStream getResource(){
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}
}
