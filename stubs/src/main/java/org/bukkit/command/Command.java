package org.bukkit.command;

/** Stand-in for Bukkit's plug-in command: a command of a plugin.yml, run by its executor. */
public class Command
{
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}

	public CommandExecutor getExecutor(){
		return executor;
	}
}
