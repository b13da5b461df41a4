package fr.GarsaRo.Totem;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class QuitJoinListenerTest extends ServerTest
{
	/** A player who joins during a countdown gets its sidebar; one who leaves is dropped from the boards. */
	@Test
	void joinDuringACountdownShowsItsSidebarAndQuitDropsThePlayer() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 0);
		countdown(alice, "Nord");
		server.getScheduler().tick(60);
		final Player bob = player("bob", "Bleu", 0);
		assertTrue(bob.scoreboard.sidebar().contains("§eTotem : §eNord"));
		server.quit("bob");
		assertFalse(MainTotem.getInstance().sban.containsKey(bob));
	}
}
