package org.bukkit.configuration.file;

import java.util.HashMap;

// Stand-in for the Bukkit API: a plug-in's config.
public class FileConfiguration extends HashMap<String, Object> {
	public boolean contains(String path) {
		return containsKey(path);
	}

	public int getInt(String path) {
		// An absent path throws; Bukkit returns 0.
		return (int) get(path);
	}

	public void set(String path, Object value) {
		put(path, value);
	}
}
