/*
 * Adds each joining player who has tomahawk.use or tomahawk.use.*, or who is op, to Main.enabled,
 * so throwing starts switched on for them. The name is added without checking whether it is
 * already listed.
 */
package me.QuavaLix.TomaHawk;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class PlayerJoin implements Listener {

	Logger log = Logger.getLogger("Minecraft");
	Plugin plugin;

	public PlayerJoin(Plugin instance) {
		plugin = instance;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void Event(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("tomahawk.use") || p.hasPermission("tomahawk.use.*") || p.isOp()) {
			Main.enabled.add(p.getName());
		}
	}
}
