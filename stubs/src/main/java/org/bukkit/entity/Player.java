/* Stand-in for the Bukkit API (no registry serves it): a player, who holds items, permissions and shoots arrows. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	private boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<Arrow> arrowsShot = new ArrayList<Arrow>();

	public Player(String name, Location location) {
		super(name, location);
	}

	/**
	 * An op holds every node, as on a server where plugin.yml declares none and each node defaults to op;
	 * anyone else holds the exact nodes granted only: a node such as tomahawk.* grants nothing beyond itself.
	 */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** The stand-in shows each message on the console as [NAME] text. */
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + ChatColor.stripColor(message));
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	/** The arrow starts where the player stands, flying the way the player faces; the server flies it. */
	public Arrow shootArrow() {
		Arrow arrow = new Arrow(this);
		arrowsShot.add(arrow);
		return arrow;
	}

	public List<Arrow> getArrowsShot() {
		return arrowsShot;
	}
}
