package org.bukkit;

// Stand-in for the Bukkit API: the plug-in's colour codes.
public class ChatColor {
	/**
	 * Strings here; Bukkit's ChatColor is an enum that prints the same codes.
	 */
	public static final String DARK_AQUA = "\u00a73", GRAY = "\u00a77", GREEN = "\u00a7a", RED = "\u00a7c";
}
