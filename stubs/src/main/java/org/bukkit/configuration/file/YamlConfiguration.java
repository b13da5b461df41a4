package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YamlConfiguration: the YAML is read and written by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration
{
	/** A file that is missing or can't be read gives an empty configuration, as in Bukkit. */
	public static YamlConfiguration loadConfiguration(File file){
		try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)){
			return loadConfiguration(reader);
		}catch(IOException e){
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader){
		final YamlConfiguration config = new YamlConfiguration();
		final Map<String, Object> map = new Yaml().load(reader);
		if(map != null){
			config.values.putAll(map);
		}
		return config;
	}

	@Override
	public String saveToString(){
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(values);
	}
}
