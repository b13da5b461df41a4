package fr.GarsaRo.Totem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TotemCmdTest extends ServerTest
{
	/** Start is refused without a spot and while that totem runs; an unknown word gets the usage. */
	@Test
	void startIsRefusedWithoutASpotOrWhileRunning() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 0);
		alice.performCommand("totem Start Est");
		alice.performCommand("totem Set Est");
		alice.performCommand("totem Start Est");
		alice.performCommand("totem Start Est");
		alice.performCommand("totem Begin Est");
		assertEquals(Arrays.asList(Utils.Prefix() + " §cThis totem has no location, use /totem Set first !",
				Utils.Prefix() + " §aTotem Est : location set !",
				Utils.Prefix() + " §cThis totem is already running !",
				Utils.Prefix() + " §c/totem [Set|Start|Stop] [Nord|Sud|Est|Ouest]"), alice.messages);
	}

	/** Stop removes the totem's blocks, and its sidebar goes within a second. */
	@Test
	void stopRemovesTheTotemAndItsSidebar() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 0);
		spawn(alice, "Ouest");
		alice.performCommand("totem Stop Ouest");
		assertEquals(Material.AIR, block(64, 0));
		server.getScheduler().tick(20);
		assertTrue(alice.scoreboard.sidebar().isEmpty());
	}
}
