/* Stand-in for the Bukkit API (no registry serves it): a player's 36 slots; slot 0 is the hand. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	/** An empty hand holds air. */
	public ItemStack getItemInHand() {
		return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0];
	}

	/** Moves what the hand held to the first free slot. */
	public void setItemInHand(ItemStack item) {
		for (int i = 1; i < slots.length && slots[0] != null; i++) {
			if (slots[i] == null) {
				slots[i] = slots[0];
				slots[0] = null;
			}
		}
		slots[0] = item;
	}

	/** Takes each stack's amount from the slots holding the same material with the same durability. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				ItemStack slot = slots[i];
				if (slot != null && slot.getType() == item.getType() && slot.getDurability() == item.getDurability()) {
					int taken = Math.min(left, slot.getAmount());
					slot.setAmount(slot.getAmount() - taken);
					left -= taken;
					if (slot.getAmount() == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append(" [").append(i).append("] ").append(slots[i]);
			}
		}
		return text.toString().trim();
	}
}
