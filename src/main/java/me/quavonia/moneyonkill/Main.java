/*
 * Rewards a player who kills another player, with emeralds, experience levels and in-game money,
 * using amounts read from the plugin config. On enable, it registers itself for death events and
 * looks up a Vault economy provider; without one, the plugin disables itself. Each player death
 * then passes through the handler, which messages both players and grants the rewards through the
 * shared static economy reference.
 */
package me.quavonia.moneyonkill;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Null until setupEconomy finds a provider; the death handler calls it without a check, so it
	 * relies on onEnable disabling the plugin when lookup fails.
	 */
	public static Economy econ = null;

	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config.yml only if none exists yet, so the Emeralds, ExpLevels and
		// Money lookups have values to read.
		saveDefaultConfig();
		if (!setupEconomy()) {
			getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!",
					getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
	}

	/**
	 * Succeeds only when the Vault plugin is loaded and some economy plugin has registered an
	 * Economy service through it; any missing step returns false.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		if (econ == null) {
			return false;
		}
		return true;
	}

	@EventHandler
	public void onPDeath(PlayerDeathEvent e) {
		// The victim; killer below is the last player who damaged them, or null.
		Player p = e.getEntity().getPlayer();
		Player killer = e.getEntity().getPlayer().getKiller();
		// Deaths not caused by a player have no killer to reward
		if (killer == null) {
			return;
		}
		// Entity IDs are compared to detect a player killing themselves, which earns only a
		// message and no reward.
		if (p.getEntityId() == killer.getEntityId()) {
			p.sendMessage(ChatColor.AQUA + "Te Has Suicidado");
		} else {
			// The four reward branches split on whether Emeralds and ExpLevels are 1, so exactly
			// one runs per kill.
			if (getConfig().getInt("ExpLevels") == 1 && getConfig().getInt("Emeralds") != 1) {
				killer.sendMessage(ChatColor.AQUA + "Has Matado A " + p.getName() + ChatColor.GOLD + ". Ganaste "
						+ getConfig().getInt("Emeralds") + " Esmeraldas, " + getConfig().getInt("ExpLevels")
						+ " Nivel De Exp, Y " + getConfig().getInt("Money") + " HeroeS");
				killer.getInventory()
						.addItem(new ItemStack(Material.EMERALD, getConfig().getInt("Emeralds")));
				killer.giveExpLevels(getConfig().getInt("ExpLevels"));
				econ.depositPlayer(killer.getName(), getConfig().getInt("Money"));
				p.sendMessage(ChatColor.GOLD + "Te Ha Matado " + ChatColor.AQUA + killer.getName());
			}
			// Branches differ only in singular or plural wording, e.g. Emeralds=1 and ExpLevels=3
			// lands here, giving "Esmeralda" and "Niveles De Exp".
			if (getConfig().getInt("Emeralds") == 1 && getConfig().getInt("ExpLevels") != 1) {
				killer.sendMessage(ChatColor.AQUA + "Has Matado A " + p.getName() + ChatColor.GOLD + ". Ganaste "
						+ getConfig().getInt("Emeralds") + " Esmeralda, " + getConfig().getInt("ExpLevels")
						+ " Niveles De Exp, Y " + getConfig().getInt("Money") + " HeroeS");
				killer.getInventory()
						.addItem(new ItemStack(Material.EMERALD, getConfig().getInt("Emeralds")));
				killer.giveExpLevels(getConfig().getInt("ExpLevels"));
				econ.depositPlayer(killer.getName(), getConfig().getInt("Money"));
				p.sendMessage(ChatColor.GOLD + "Te Ha Matado " + ChatColor.AQUA + killer.getName());
			}
			if (getConfig().getInt("Emeralds") == 1 && getConfig().getInt("ExpLevels") == 1) {
				killer.sendMessage(ChatColor.AQUA + "Has Matado A " + p.getName() + ChatColor.GOLD + ". Ganaste "
						+ getConfig().getInt("Emeralds") + " Esmeralda, " + getConfig().getInt("ExpLevels")
						+ " Nivel De Exp, Y " + getConfig().getInt("Money") + " Heroes");
				killer.getInventory()
						.addItem(new ItemStack(Material.EMERALD, getConfig().getInt("Emeralds")));
				killer.giveExpLevels(getConfig().getInt("ExpLevels"));
				econ.depositPlayer(killer.getName(), getConfig().getInt("Money"));
				p.sendMessage(ChatColor.GOLD + "Te Ha Matado " + ChatColor.AQUA + killer.getName());
			}
			// Here exp is granted before emeralds, unlike the other branches; the rewards are
			// independent, so the order has no effect.
			if (getConfig().getInt("Emeralds") != 1 && getConfig().getInt("ExpLevels") != 1) {
				killer.sendMessage(ChatColor.AQUA + "Has Matado A " + p.getName() + ChatColor.GOLD + ". Ganaste "
						+ getConfig().getInt("Emeralds") + " Esmeraldas, " + getConfig().getInt("ExpLevels")
						+ " Niveles De Exp, Y " + getConfig().getInt("Money") + " HeroeS");
				killer.giveExpLevels(getConfig().getInt("ExpLevels"));
				killer.getInventory()
						.addItem(new ItemStack(Material.EMERALD, getConfig().getInt("Emeralds")));
				econ.depositPlayer(killer.getName(), getConfig().getInt("Money"));
				p.sendMessage(ChatColor.GOLD + "Te Ha Matado " + ChatColor.AQUA + killer.getName());
			}
		}
	}
}
