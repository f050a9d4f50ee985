/* Stand-in for the Bukkit API (no registry serves it): the static door to the one running Server. */
package org.bukkit;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server running) {
		server = running;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static boolean addRecipe(Recipe recipe) {
		return server.addRecipe(recipe);
	}
}
