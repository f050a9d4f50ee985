/*
 * Removes a leaving player's name from Main.enabled, so throwing stays off until the next join
 * re-runs the permission check. ArrayList.remove drops only the first matching entry.
 */
package me.QuavaLix.TomaHawk;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class PlayerQuit implements Listener {

	Logger log = Logger.getLogger("Minecraft");
	Plugin plugin;

	public PlayerQuit(Plugin instance) {
		plugin = instance;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Event(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (Main.enabled.contains(p.getName())) {
			Main.enabled.remove(p.getName());
		}
	}
}
