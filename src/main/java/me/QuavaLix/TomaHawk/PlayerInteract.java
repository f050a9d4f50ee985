/*
 * Turns a right-click with an axe into a throw for players listed in Main.enabled. Clicks on the
 * listed block IDs and in worlds named in disabled_worlds are skipped. Otherwise the per-axe
 * permission is checked, one matching axe is removed from the inventory, and an arrow is shot in
 * its place. The arrow's entity ID is recorded in Main.entityids with that axe's configured damage
 * and in Main.durab with the axe's durability, so the throw can later be looked up from the arrow.
 */
package me.QuavaLix.TomaHawk;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class PlayerInteract implements Listener {

	Logger log = Logger.getLogger("Minecraft");
	Plugin plugin;
	
	/**
	 * Registering in the constructor means Main only has to instantiate this class.
	 */
	public PlayerInteract(Plugin instance) {
		plugin = instance;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Runs at HIGHEST priority and never calls setCancelled, so the event continues to later
	 * handlers unchanged.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Event(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		// Players not in enabled are ignored entirely, with no message.
		if (Main.enabled.contains(p.getName())){
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
				// The block check applies only to RIGHT_CLICK_BLOCK, because RIGHT_CLICK_AIR has
				// no clicked block.
				if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
					Block cb = e.getClickedBlock();
					int cbi = cb.getTypeId();
					// right-clicking usable blocks (doors, chests, beds, ...) must not throw an axe
					if(cbi == 26 || cbi == 355 || cbi == 64 || cbi == 71 || cbi == 96 || cbi == 324 || cbi == 330 || cbi == 23 || cbi == 54 || cbi == 58 || cbi == 61 || cbi == 62 || cbi == 64 || cbi == 69 || cbi == 71 || cbi == 77 || cbi == 92 || cbi == 93 || cbi == 94 || cbi == 107 || cbi == 116 || cbi == 117 || cbi == 122 || cbi == 130 || cbi == 138 || cbi == 145 || cbi == 146 || cbi == 149 || cbi == 150 || cbi == 154 || cbi == 158){
						return;
					}
				}
				// Checked after the block filter, so clicking an excluded block in a disabled
				// world sends no message. A missing or empty list lets every world through.
				for(String cwn: Main.config.getStringList("disabled_worlds")){
					if(cwn.equals(p.getWorld().getName())){
						p.sendMessage(ChatColor.RED + Main.ms.getString("disabled_in_world"));
						return;
					}
				}
				// The five branches below differ only in item type ID, permission node and damage
				// key. Each one is tested separately against the current hand item.
				if (p.getItemInHand().getTypeId() == 275) {
					if (p.hasPermission("tomahawk.use.stoneaxe") || p.hasPermission("tomahawk.use.*") || p.isOp()) {
						// A one-item stack with the hand item's type and durability, so removeItem
						// takes a single axe matching both.
						ItemStack item = new ItemStack(275, 1, p.getItemInHand().getDurability());
						// Enchanted or renamed axes are refused with the enchanted message and
						// stay in the inventory.
						if(p.getItemInHand().getEnchantments().size()==0 && !p.getItemInHand().getItemMeta().hasDisplayName()){
							p.getInventory().removeItem(item);
							// updateInventory sends the removal to the client at once.
							p.updateInventory();
							// shootArrow launches an ordinary arrow from the player. The two map
							// entries keyed by its entity ID are the only link between it and the
							// axe.
							Arrow arrow = p.shootArrow();
							// getInt yields 0 if dmg_stoneaxe is absent from config; the other
							// branches read their own dmg_ keys the same way.
							Main.entityids.put(arrow.getEntityId(), Main.config.getInt("dmg_stoneaxe"));
							Main.durab.put(arrow.getEntityId(), (int) item.getDurability());
						} else {
							p.sendMessage(ChatColor.RED + Main.ms.getString("enchanted"));
						}
					} else {
						// Holding tomahawk.use.* or being op passes the check in all five
						// branches; otherwise only the node named for that branch does.
						p.sendMessage(ChatColor.RED + Main.ms.getString("no_permission"));
					}
				}
				if (p.getItemInHand().getTypeId() == 271) {
					if (p.hasPermission("tomahawk.use.woodaxe") || p.hasPermission("tomahawk.use.*") || p.isOp()) {
						ItemStack item = new ItemStack(271, 1, p.getItemInHand().getDurability());
						if(p.getItemInHand().getEnchantments().size()==0 && !p.getItemInHand().getItemMeta().hasDisplayName()){
							p.getInventory().removeItem(item);
							p.updateInventory();
							Arrow arrow = p.shootArrow();
							Main.entityids.put(arrow.getEntityId(), Main.config.getInt("dmg_woodaxe"));
							Main.durab.put(arrow.getEntityId(), (int) item.getDurability());
						} else {
							p.sendMessage(ChatColor.RED + Main.ms.getString("enchanted"));
						}
					} else {
						p.sendMessage(ChatColor.RED + Main.ms.getString("no_permission"));
					}
				}
				if (p.getItemInHand().getTypeId() == 258) {
					if (p.hasPermission("tomahawk.use.ironaxe") || p.hasPermission("tomahawk.use.*") || p.isOp()) {
						ItemStack item = new ItemStack(258, 1, p.getItemInHand().getDurability());
						if(p.getItemInHand().getEnchantments().size()==0 && !p.getItemInHand().getItemMeta().hasDisplayName()){
							p.getInventory().removeItem(item);
							p.updateInventory();
							Arrow arrow = p.shootArrow();
							Main.entityids.put(arrow.getEntityId(), Main.config.getInt("dmg_ironaxe"));
							Main.durab.put(arrow.getEntityId(), (int) item.getDurability());
						} else {
							p.sendMessage(ChatColor.RED + Main.ms.getString("enchanted"));
						}
					} else {
						p.sendMessage(ChatColor.RED + Main.ms.getString("no_permission"));
					}
				}
				if (p.getItemInHand().getTypeId() == 286) {
					if (p.hasPermission("tomahawk.use.goldaxe") || p.hasPermission("tomahawk.use.*") || p.isOp()) {
						ItemStack item = new ItemStack(286, 1, p.getItemInHand().getDurability());
						if(p.getItemInHand().getEnchantments().size()==0 && !p.getItemInHand().getItemMeta().hasDisplayName()){
							p.getInventory().removeItem(item);
							p.updateInventory();
							Arrow arrow = p.shootArrow();
							Main.entityids.put(arrow.getEntityId(), Main.config.getInt("dmg_goldaxe"));
							Main.durab.put(arrow.getEntityId(), (int) item.getDurability());
						} else {
							p.sendMessage(ChatColor.RED + Main.ms.getString("enchanted"));
						}
					} else {
						p.sendMessage(ChatColor.RED + Main.ms.getString("no_permission"));
					}
				}
				if (p.getItemInHand().getTypeId() == 279) {
					if (p.hasPermission("tomahawk.use.diamondaxe") || p.hasPermission("tomahawk.use.*") || p.isOp()) {
						ItemStack item = new ItemStack(279, 1, p.getItemInHand().getDurability());
						if(p.getItemInHand().getEnchantments().size()==0 && !p.getItemInHand().getItemMeta().hasDisplayName()){
							p.getInventory().removeItem(item);
							p.updateInventory();
							Arrow arrow = p.shootArrow();
							Main.entityids.put(arrow.getEntityId(), Main.config.getInt("dmg_diamondaxe"));
							Main.durab.put(arrow.getEntityId(), (int) item.getDurability());
						} else {
							p.sendMessage(ChatColor.RED + Main.ms.getString("enchanted"));
						}
					} else {
						p.sendMessage(ChatColor.RED + Main.ms.getString("no_permission"));
					}
				}
			}
		}
	}
}
