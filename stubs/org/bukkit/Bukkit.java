package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;
import java.util.TreeMap;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for a Minecraft server: it runs typed lines, "<player>" (logs in) or "<player|console> <command> [args]".
public class Bukkit {
	private static TreeMap<String, CommandSender> players = new TreeMap<String, CommandSender>();

	public static Bukkit getServer() {
		return new Bukkit();
	}

	public Player getPlayer(String name) {
		// Matches by prefix, case-sensitive, taking the first in name order, whereas Bukkit's own
		// lookup ignores case.
		return (Player) players.values().stream().filter(player -> player.getName().startsWith(name)).findFirst().orElse(null);
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = JavaPlugin.load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			if (words.length == 1) {
				players.put(words[0], (Player) () -> words[0]);
			} else {
				plugin.getCommand(words[1]).execute(players.getOrDefault(words[0], () -> "console"), words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
