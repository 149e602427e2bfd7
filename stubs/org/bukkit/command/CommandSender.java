package org.bukkit.command;

// Stand-in for the Bukkit API: whoever runs a command.
public interface CommandSender {
	default void sendMessage(String message) {
		System.out.println(message);
	}

	String getName();
}
