package org.bukkit.plugin;

/** Stand-in for Bukkit's PluginDescriptionFile: a plug-in's name and main class. */
public class PluginDescriptionFile
{
	private final String name;
	private final String main;

	public PluginDescriptionFile(String name, String main){
		this.name = name;
		this.main = main;
	}

	public String getName(){
		return name;
	}

	public String getMain(){
		return main;
	}
}
