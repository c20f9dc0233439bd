// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface Player {
	Player getPlayer();
	Player getKiller();
	int getEntityId();
	String getName();
	void sendMessage(String message);
	PlayerInventory getInventory();
	void giveExpLevels(int amount);
}
