// Stand-in Bukkit server with Vault and an economy.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StubServer implements Server, PluginManager, ServicesManager, Economy {
	Map<String, Plugin> plugins = new HashMap<>();
	Map<Listener, Plugin> listeners = new HashMap<>();
	Map<String, StubPlayer> players = new LinkedHashMap<>();

	public StubServer(boolean vault) throws Exception {
		if (vault) {
			plugins.put("Vault", new Plugin() {});
		}
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		plugin.init(description);
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
	}

	public StubPlayer player(String name) { return players.computeIfAbsent(name, StubPlayer::new); }

	public void death(String death) throws Exception {
		String[] names = death.split(":");
		StubPlayer victim = player(names[0]);
		victim.killer = names.length > 1 ? player(names[1]) : null;
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					// Every @EventHandler method of every listener gets the death event, unlike
					// Bukkit, which passes an event only to handlers whose parameter takes its
					// type.
					method.invoke(listener, new PlayerDeathEvent(victim));
				}
			}
		}
	}

	public PluginManager getPluginManager() { return this; }
	public ServicesManager getServicesManager() { return this; }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }
	public Plugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * Removing the plugin makes getPlugin return null afterwards, unlike Bukkit, which still
	 * returns a disabled plugin.
	 */
	public void disablePlugin(Plugin plugin) { plugins.values().remove(plugin); listeners.values().remove(plugin); }
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return plugins.containsKey("Vault") ? new RegisteredServiceProvider<>(service.cast(this)) : null; }
	public EconomyResponse depositPlayer(String playerName, double amount) { player(playerName).money += amount; return new EconomyResponse(); }

	public class StubPlayer implements Player, PlayerInventory {
		String name;
		int id = players.size();
		Player killer;
		List<String> messages = new ArrayList<>();
		int emeralds, levels;
		double money;

		StubPlayer(String name) { this.name = name; }

		public Player getPlayer() { return this; }
		public Player getKiller() { return killer; }
		public int getEntityId() { return id; }
		public String getName() { return name; }
		public void sendMessage(String message) { messages.add(message); }
		public PlayerInventory getInventory() { return this; }
		public void giveExpLevels(int amount) { levels += amount; }

		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			for (ItemStack item : items) {
				emeralds += item.getAmount();
			}
			return new HashMap<>();
		}

		public String toString() { return name + " " + emeralds + " " + levels + " " + money + " " + messages; }
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(true);
		for (String death : args) {
			server.death(death);
		}
		server.players.values().forEach(System.out::println);
	}
}
