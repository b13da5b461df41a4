package fr.GarsaRo.Totem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TaskTest extends ServerTest
{
	/** The south countdown and totem show their own sidebar, and a second south countdown ends too. */
	@Test
	void southCountdownAndTotemShowTheSouthSidebar() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 5);
		alice.performCommand("totem Set Sud");
		alice.performCommand("totem Start Sud");
		server.getScheduler().tick(40);
		assertTrue(alice.scoreboard.sidebar().contains("§eTotem : §eSud"));
		server.getScheduler().tick(6000);
		assertTrue(alice.scoreboard.sidebar().contains("§3Bloc(s) : 5"));

		alice.performCommand("totem Stop Sud");
		server.getScheduler().tick(20);
		alice.performCommand("totem Start Sud");
		server.getScheduler().tick(6020);
		assertEquals(Material.OBSIDIAN, block(68, 5));
	}
}
