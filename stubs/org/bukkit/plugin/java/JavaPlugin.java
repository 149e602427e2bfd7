package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit API and the server's loading of a plug-in.
public class JavaPlugin {
	private HashMap<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config = new FileConfiguration();
	private File configFile;

	public static JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> plugin.commands.put(name, new Command(command.get("usage"))));
		plugin.configFile = new File("plugins/" + description.get("name") + "/config.yml");
		if (plugin.configFile.exists()) {
			// A missing file leaves an empty config, whereas Bukkit would fall back to the jar's
			// config.yml defaults.
			plugin.config.putAll(new Yaml().load(new FileReader(plugin.configFile)));
		}
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(configFile)) {
			new Yaml().dump(config, writer);
		} catch (Exception e) {
			// Bukkit's saveConfig logs a failed write instead of throwing.
			throw new RuntimeException(e);
		}
	}
}
