package fr.GarsaRo.Totem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class InventoryEvenementTest extends ServerTest
{
	/** The panel opens the Starter and Ender menus and Back returns; their buttons run Start and Stop; no item moves, and a click outside does nothing. */
	@Test
	void menusLeadToEachOtherAndRunTheirCommands() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 0);
		alice.performCommand("totem Set Nord");
		alice.performCommand("totem");
		assertEquals("§eTotem Panel", alice.open.getTitle());
		assertFalse(server.click(alice, -999));
		assertFalse(server.click(alice, 3));
		assertEquals("§eTotem Starter", alice.open.getTitle());
		server.click(alice, 2);
		assertTrue(Task.countdownN);
		server.click(alice, 0);
		server.click(alice, 5);
		assertEquals("§eTotem Ender", alice.open.getTitle());
		server.click(alice, 2);
		assertTrue(alice.messages.contains(Utils.Prefix() + " §aTotem Nord : stopped !"));
	}
}
