package fr.GarsaRo.Totem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BlockBreakListenerTest extends ServerTest
{
	/** The south totem keeps its own blocks: its reset and its win leave the north totem as it stands. */
	@Test
	void anotherFactionPutsTheSouthTotemBackAndItsWinLeavesTheNorth() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 0);
		final Player bob = player("bob", "Bleu", 5);
		alice.performCommand("totem Set Nord");
		spawn(bob, "Sud");
		bob.hand = new ItemStack(Material.AIR);
		assertFalse(server.breakBlock(bob, 0, 64, 5));
		assertTrue(bob.messages.contains(Utils.Prefix() + " §cYou need to break the totem with diamond sword !"));
		assertTrue(server.breakBlock(alice, 0, 64, 5));
		bob.hand = new ItemStack(Material.DIAMOND_SWORD);
		assertFalse(server.breakBlock(bob, 0, 65, 5));
		assertTrue(bob.messages.stream().anyMatch(m -> m.contains("the totem is whole again")));
		assertEquals(Material.OBSIDIAN, block(64, 5));
		assertEquals(Material.AIR, block(64, 0));

		alice.performCommand("totem Start Nord");
		server.getScheduler().tick(6020);
		for(int y = 64; y < 69; y++){
			server.breakBlock(bob, 0, y, 5);
		}
		assertEquals(Material.AIR, block(68, 5));
		assertEquals(Material.OBSIDIAN, block(68, 0));
	}
}
