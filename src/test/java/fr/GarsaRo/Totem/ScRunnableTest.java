package fr.GarsaRo.Totem;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ScRunnableTest extends ServerTest
{
	/** The totem sidebar shows the holder and the blocks left, and goes for every player with the totem. */
	@Test
	void sidebarShowsTheHolderAndTheBlocksLeftThenGoes() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 0);
		final Player bob = player("bob", "Bleu", 0);
		spawn(alice, "Nord");
		server.breakBlock(alice, 0, 64, 0);
		server.getScheduler().tick(20);
		assertTrue(bob.scoreboard.sidebar().containsAll(java.util.Arrays.asList("§eTotem : §eNord", "§bCo's : x: 0 y: 64 z: 0", "§6Faction : Rouge", "§3Bloc(s) : 4")));

		for(int y = 65; y < 69; y++){
			server.breakBlock(alice, 0, y, 0);
		}
		server.getScheduler().tick(20);
		assertTrue(alice.scoreboard.sidebar().isEmpty());
		assertTrue(bob.scoreboard.sidebar().isEmpty());
	}
}
