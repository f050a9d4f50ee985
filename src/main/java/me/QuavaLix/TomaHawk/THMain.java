/*
 * Toggles the sender's name in Main.enabled when they hold tomahawk.use or tomahawk.*, or are op,
 * and reports the new state with a message from messages.yml.
 */
package me.QuavaLix.TomaHawk;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class THMain implements CommandExecutor {
	
	  public boolean onCommand(CommandSender sender, Command cmd, 
			  String label, String[] args) {
		// Only a player can throw axes; for any other sender the server answers with the usage.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
	    if (p.hasPermission("tomahawk.use") || p.hasPermission("tomahawk.*") || p.isOp()) {
	    	if (Main.enabled.contains(p.getName())) {
	    		Main.enabled.remove(p.getName());
	    		p.sendMessage(ChatColor.GREEN + Main.ms.getString("feature_disabled"));
	           	return true;
	    	} else {
	    		Main.enabled.add(p.getName());
	    		p.sendMessage(ChatColor.GREEN + Main.ms.getString("feature_enabled"));
	    		return true;
	    	}
	    }
	    // Returns true even without permission, so no usage text and no message are shown.
	    return true;
	  }
}
