/*
 * Runs totem countdowns on a test server by advancing its scheduler, and checks the broadcasts,
 * the sidebar and the five obsidian blocks that stand at the end.
 */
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
		countdown(alice, "Sud");
		server.getScheduler().tick(40);
		assertTrue(alice.scoreboard.sidebar().contains("§eTotem : §eSud"));
		// 40 plus 6000 ticks pass the five-minute countdown, so the totem stands with all 5
		// blocks.
		server.getScheduler().tick(6000);
		assertTrue(alice.scoreboard.sidebar().contains("§3Bloc(s) : 5"));

		alice.performCommand("totem Stop Sud");
		// One second lets the stop take effect before the second start.
		server.getScheduler().tick(20);
		alice.performCommand("totem Start Sud");
		server.getScheduler().tick(6020);
		assertEquals(Material.OBSIDIAN, block(68, 5));
	}

	/** The countdown broadcasts and shows its sidebar; at its end, 5 blocks stand on the spot. */
	@Test
	void countdownBroadcastsThenTheTotemStands() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 0);
		countdown(alice, "Nord");
		server.getScheduler().tick(40);
		assertTrue(alice.messages.contains(Utils.Prefix() + " §6The North Totem appear in §b§l5 minutes ! §7You need to break the totem with a §ediamond sword !"));
		assertTrue(alice.scoreboard.sidebar().contains("§eTotem : §eNord"));
		// 40 plus 5980 is 6020 ticks, one second past the countdown's 6000.
		server.getScheduler().tick(5980);
		assertTrue(alice.messages.contains(Utils.Prefix() + " §6The North Totem appear in §b§l1 second !"));
		for(int y = 64; y < 69; y++){
			assertEquals(Material.OBSIDIAN, block(y, 0));
		}
		// Air at y 69 shows the totem is exactly five blocks, from 64 to 68.
		assertEquals(Material.AIR, block(69, 0));
	}
}
