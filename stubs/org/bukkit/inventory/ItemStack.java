// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final int amount;

	/**
	 * The material is dropped and only the amount kept, unlike Bukkit, which stores the type.
	 */
	public ItemStack(Material type, int amount) { this.amount = amount; }
	public int getAmount() { return amount; }
}
