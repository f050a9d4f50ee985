/* Stand-in for the Bukkit API (no registry serves it): a crafting recipe laid out in rows of ingredient keys. */
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private String[] rows = new String[0];
	private final Map<Character, Material> ingredients = new TreeMap<Character, Material>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapedRecipe shape(String... shape) {
		rows = shape;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult() {
		return result;
	}

	@Override
	public String toString() {
		return String.join("/", rows) + " " + ingredients + " -> " + result.getType() + " x" + result.getAmount();
	}
}
