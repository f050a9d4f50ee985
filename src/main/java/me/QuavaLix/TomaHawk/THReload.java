/*
 * Reloads config.yml and messages.yml from disk for senders holding tomahawk.reload or tomahawk.*,
 * or who are op.
 */
package me.QuavaLix.TomaHawk;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class THReload implements CommandExecutor {
	
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("tomahawk.reload") || sender.hasPermission("tomahawk.*") || sender.isOp()){	
			   Main.loadYamls();
			   // Read after loadYamls, so the reply uses the freshly loaded messages text.
			   sender.sendMessage(ChatColor.GREEN + Main.ms.getString("reloaded"));
		} else {
			sender.sendMessage(ChatColor.RED + Main.ms.getString("no_permission"));
		}
		// Always returns true, so Bukkit never shows the command's usage text.
		return true;
	}
}
