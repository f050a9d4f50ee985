/* Stand-in for the Bukkit API (no registry serves it): a plugin loaded from a jar, with its data folder and declared commands. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Called by the server that loads the plugin, before onEnable. */
	public void init(Server server, File dataFolder, Collection<String> commandNames) {
		this.server = server;
		this.dataFolder = dataFolder;
		for (String name : commandNames) {
			commands.put(name, new PluginCommand(name));
		}
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** A file packed in the plugin's jar, or null. */
	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	/** A command declared in plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
