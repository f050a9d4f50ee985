/* Stand-in for the Bukkit API (no registry serves it): a stack of one material, with its wear (durability), enchantments and meta. */
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;
	private final Map<String, Integer> enchantments = new HashMap<String, Integer>();
	private final ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(int typeId, int amount, short durability) {
		this(Material.getMaterial(typeId), amount);
		this.durability = durability;
	}

	public int getTypeId() {
		return type.getId();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** Enchantment name to level; the stand-in adds to it directly. */
	public Map<String, Integer> getEnchantments() {
		return enchantments;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	@Override
	public String toString() {
		return type + " x" + amount + " durability " + durability;
	}
}
