/*
 * Handles a reputation command: one argument reads a player's score from the plugin config, and
 * two arguments ('+' or '-') let an online player vote another up or down. Scores are stored in
 * the config under the lowercased player name and saved after each vote. An in-memory map of each
 * voter's last vote time limits votes to one per hour.
 */
package ru.dorlanor.reputation;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ViewChangeRep implements CommandExecutor {
	private Main plugin;
	private long countdowntime;

	public ViewChangeRep(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Maps a voter's sender name, case kept as given, to the millisecond time of their last vote;
	 * it is not persisted.
	 */
	private HashMap<String, Long> players = new HashMap<String, Long>();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false makes Bukkit show the command's usage text.
		if (args.length != 1 && args.length != 2) {
			return false;
		}
		// Config keys are lowercase, so "Steve" reads the key "steve".
		String name = args[0].toLowerCase();

		if (args.length == 1) {
			if (!plugin.getConfig().contains(name)) {
				sender.sendMessage(ChatColor.DARK_AQUA + "[Reputation] " + ChatColor.GRAY + "The player " + name + " has 0 reputation points.");
				return true;
			}
			int rep = plugin.getConfig().getInt(name);
			// Only scores above 1 show green; a score of exactly 1 shows red, like zero or
			// negative scores.
			if (rep > 1)
				sender.sendMessage(ChatColor.DARK_AQUA + "[Reputation] " + ChatColor.GREEN + "The player " + name + " has " + rep + " reputation points.");
			else {
				sender.sendMessage(ChatColor.DARK_AQUA + "[Reputation] " + ChatColor.RED + "The player " + name + " has " + rep + " reputation points.");
			}
			return true;
		} else {
			// Voting needs the target online.
			Player p = Bukkit.getServer().getPlayer(name);
			if (p == null) {
				sender.sendMessage(ChatColor.DARK_AQUA + "[Reputation] " + ChatColor.GRAY + "Player " + name + " is offline.");
				return true;
			}
			// Replaces the typed name with the resolved player's own name so the config key
			// matches that player.
			name = p.getName().toLowerCase();
			if (sender == p) {
				sender.sendMessage(ChatColor.DARK_AQUA + "[Reputation] " + ChatColor.RED + "You can not vote for yourself.");
				return true;
			}
			// Any token other than '+' or '-' returns false, which shows usage.
			switch (args[1]) {
				case "-" :
					voteNegatively(sender, name);
					break;

				case "+" :
					votePositively(sender, name);
					break;

				default :
					return false;
			}
		}
		return true;
	}

	private boolean voteNegatively(CommandSender sender, String name) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("[Reputation] Sorry, you console.");
			return true;
		}
		String player = sender.getName();
		long now = System.currentTimeMillis();
		// Cooldown check: a voter whose last vote was at time t is refused at t + 3,600,000 ms but
		// allowed one millisecond later.
		if (players.containsKey(player) && now - players.get(player) <= 3600000L) {
			sender.sendMessage(ChatColor.DARK_AQUA + "[Reputation] You are either not registered in the reputations system, or you have already voted for someone in the last hour.");
			return true;
		}

		players.put(player, System.currentTimeMillis());
		if (getTimePassed() >= countdowntime) {
			players.remove(player);
		}

		sender.sendMessage(ChatColor.DARK_AQUA + "[Reputation] " + ChatColor.RED + "You voted for the player " + name + " negatively.");
		// A missing key counts as 0, so the first negative vote stores -1.
		if (!plugin.getConfig().contains(name)) {
			plugin.getConfig().set(name, -1);
		} else {
			int rep = plugin.getConfig().getInt(name);
			rep--;
			plugin.getConfig().set(name, rep);
		}
		players.put(player, System.currentTimeMillis());
		// Writes the config to disk on every vote, so scores survive restarts.
		plugin.saveConfig();
		return true;
	}

	private boolean votePositively(CommandSender sender, String name) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("[Reputation] Sorry, you console.");
			return true;
		}
		String player = sender.getName();
		long now = System.currentTimeMillis();
		// Unlike a negative vote, a refused positive vote ends with no message to the sender.
		if (players.containsKey(player) && now - players.get(player) <= 3600000L) {
			return true;
		}

		players.put(player, System.currentTimeMillis());
		if (getTimePassed() >= countdowntime) {
			players.remove(player);
		}

		sender.sendMessage(ChatColor.DARK_AQUA + "[Reputation] " + ChatColor.RED + "You voted for the player " + name + " positively.");
		if (!plugin.getConfig().contains(name)) {
			plugin.getConfig().set(name, 1);
		} else {
			int rep = plugin.getConfig().getInt(name);
			rep++;
			plugin.getConfig().set(name, rep);
		}
		players.put(player, System.currentTimeMillis());
		plugin.saveConfig();
		return true;
	}

	public long getTimePassed() {
		return System.currentTimeMillis() - countdowntime;
	}
}
