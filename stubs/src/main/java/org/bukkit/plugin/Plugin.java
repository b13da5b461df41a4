package org.bukkit.plugin;

/** Stand-in for Bukkit's Plugin: a loaded plug-in, known by its description. */
public interface Plugin
{
	PluginDescriptionFile getDescription();
}
