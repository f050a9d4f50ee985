/* Stand-in for the Bukkit API (no registry serves it): whoever runs a command. */
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String node);

	boolean isOp();

	void sendMessage(String message);

	String getName();
}
