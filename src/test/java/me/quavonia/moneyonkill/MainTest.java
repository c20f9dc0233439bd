/*
 * Runs the plugin on StubServer: each test deletes the saved config, starts a server, fakes deaths
 * written as victim:killer and checks the player's string of name, emeralds, levels, money and
 * messages.
 */
package me.quavonia.moneyonkill;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.StubServer;
import org.junit.Test;

public class MainTest {
	private final Path config = Paths.get("plugins/MoneyOnKill/config.yml");
	private final StubServer server;

	public MainTest() throws Exception {
		Files.deleteIfExists(config);
		server = new StubServer(true);
	}

	private String kill(String death, String player) throws Exception {
		server.death(death);
		return server.player(player).toString();
	}

	@Test
	public void killPays() throws Exception {
		assertTrue(kill("Bob:Alice", "Alice").startsWith("Alice 1 1 100.0 ["));
		Files.write(config, "Emeralds: 3\nExpLevels: 2\nMoney: 2.5".getBytes());
		// Dan is new, so his totals come only from the file just written: 3 emeralds, 2 levels and
		// money 2.0.
		assertTrue(kill("Carl:Dan", "Dan").startsWith("Dan 3 2 2.0 ["));
		Files.write(config, "Emeralds: 2\nExpLevels: 1".getBytes());
		// Alice already had 1, 1 and 100.0; this kill adds 2 emeralds and 1 level, and with no
		// Money key her money stays 100.0.
		assertTrue(kill("Bob:Alice", "Alice").startsWith("Alice 3 2 100.0 ["));
	}

	@Test
	public void suicideAndOtherDeathsPayNothing() throws Exception {
		assertEquals("Carl 0 0 0.0 [\u00a7bTe Has Suicidado]", kill("Carl:Carl", "Carl"));
		assertEquals("Ed 0 0 0.0 []", kill("Ed", "Ed"));
	}

	@Test
	public void disabledWithoutVault() throws Exception {
		// The plugin is put in the map before onEnable, so null here means it was removed while
		// enabling.
		assertNull(new StubServer(false).getPlugin("MoneyOnKill"));
	}
}
