package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Bukkit's FileConfiguration: top-level keys and their values, with defaults. */
public abstract class FileConfiguration
{
	protected final Map<String, Object> values = new LinkedHashMap<>();
	private FileConfiguration defaults;

	/**
	 * Only the file's own top-level keys count here, unlike Bukkit, where a value set in the
	 * defaults also counts.
	 */
	public boolean contains(String path){
		return values.containsKey(path);
	}

	public Object get(String path){
		final Object value = values.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path){
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path){
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void set(String path, Object value){
		values.put(path, value);
	}

	public void setDefaults(FileConfiguration defaults){
		this.defaults = defaults;
	}

	public void save(File file) throws IOException {
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();
}
