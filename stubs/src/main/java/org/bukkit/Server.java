/* Stand-in for the Bukkit API (no registry serves it): the server's plugins, recipes and worlds. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final Map<String, World> worlds = new HashMap<String, World>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	/** Returns the world of that name, making it (all air) when there is none yet. */
	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}
}
