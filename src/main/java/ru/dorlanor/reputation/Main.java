/*
 * Wires the rep command to a ViewChangeRep executor when enabled.
 */
package ru.dorlanor.reputation;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		getCommand("rep").setExecutor(new ViewChangeRep(this));
	}
}
