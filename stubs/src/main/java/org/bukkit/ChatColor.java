package org.bukkit;

/** Stand-in for Bukkit's chat colours: the one colour that the plug-in names. */
public enum ChatColor
{
	AQUA('b');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "§" + code;
	}
}
