package org.bukkit.entity;

import org.bukkit.command.CommandSender;

// Stand-in for the Bukkit API: an online player.
public interface Player extends CommandSender {
}
