/*
 * Breaks totem blocks on a test server and checks the chat lines, the blocks left standing and the
 * win count in stats.yml. Each test starts a Factions variant, makes players of named factions,
 * then sets or spawns a totem before breaking it.
 */
package fr.GarsaRo.Totem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.massivecraft.factions.FPlayers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BlockBreakListenerTest extends ServerTest
{
	/**
	 * A break without a diamond sword is cancelled with its message; another faction's break puts the
	 * whole south totem back; the south totem's reset and its win leave the north one as it stands.
	 */
	@Test
	void anotherFactionPutsTheSouthTotemBackAndItsWinLeavesTheNorth() throws Exception {
		start(FACTIONONE);
		final Player alice = player("alice", "Rouge", 0);
		final Player bob = player("bob", "Bleu", 5);
		alice.performCommand("totem Set Nord");
		spawn(bob, "Sud");
		bob.hand = new ItemStack(Material.AIR);
		// Bob holds air, so his break is refused, and a false result here means the break was
		// cancelled.
		assertFalse(server.breakBlock(bob, 0, 64, 5));
		assertTrue(bob.messages.contains(Utils.Prefix() + " §cYou need to break the totem with diamond sword !"));
		assertTrue(server.breakBlock(alice, 0, 64, 5));
		bob.hand = new ItemStack(Material.DIAMOND_SWORD);
		// Bob, of another faction than the holder, hits the next block: that break is refused and
		// the base at y 64 comes back, as the asserts below show.
		assertFalse(server.breakBlock(bob, 0, 65, 5));
		assertTrue(bob.messages.stream().anyMatch(m -> m.contains("the totem is whole again")));
		assertEquals(Material.OBSIDIAN, block(64, 5));
		// The north spot was only set, never spawned, so nothing stands there yet.
		assertEquals(Material.AIR, block(64, 0));

		alice.performCommand("totem Start Nord");
		// The 6000 ticks are the five-minute countdown at 20 ticks a second, and the 20 more let
		// it end.
		server.getScheduler().tick(6020);
		for(int y = 64; y < 69; y++){
			server.breakBlock(bob, 0, y, 5);
		}
		// After bob's five breaks the south totem is gone, while the north's top block at y 68
		// still stands.
		assertEquals(Material.AIR, block(68, 5));
		assertEquals(Material.OBSIDIAN, block(68, 0));
	}


	/** Under both Factions variants: START, ADD, WIN, and the faction's wins kept in stats.yml. */
	@Test
	void breakingAllTheBlocksWinsTheTotemUnderBothVariants() throws Exception {
		// Declared outside the loop so that the asserts below check the player of the last run.
		Player alice = null;
		for(String variant : new String[]{FACTIONONE, FACTIONS}){
			start(variant);
			alice = player("alice", "Rouge", 0);
			spawn(alice, "Nord");
			for(int y = 64; y < 69; y++){
				server.breakBlock(alice, 0, y, 0);
			}
			server.stop();
		}
		assertTrue(alice.messages.contains(Utils.Prefix() + " §6alice §7(§bRouge§7) §6starts to break the totem ! §74 block(s) left."));
		assertTrue(alice.messages.contains(Utils.Prefix() + " §6alice §7(§bRouge§7) §6breaks a block ! §71 block(s) left."));
		assertTrue(alice.messages.contains(Utils.Prefix() + " §6alice §7(§bRouge§7) §6breaks the last block !"));
		// Two wins: the count from the first run survives the stop through stats.yml.
		assertTrue(alice.messages.contains("§6The faction §bRouge §6wins the totem ! §7(2 win(s))"));
		assertEquals(2, YamlConfiguration.loadConfiguration(new File(folder, "plugins/Totem/stats.yml")).getInt(FPlayers.i.get(alice).getFactionId()));
	}

	/** A message that the server's owner changed in config.yml is used, with its values filled in. */
	@Test
	void messagesComeFromTheServersConfigYml() throws Exception {
		final File config = new File(folder, "plugins/Totem/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "BLOCK_BREAK: '%player% of %faction% hits %holder%'".getBytes(StandardCharsets.UTF_8));
		start(FACTIONS);
		final Player alice = player("alice", "Rouge", 0);
		final Player bob = player("bob", "Bleu", 0);
		spawn(alice, "Nord");
		server.breakBlock(alice, 0, 64, 0);
		server.breakBlock(bob, 0, 65, 0);
		// There is no space after the prefix because the template written above has none.
		assertTrue(bob.messages.contains(Utils.Prefix() + "bob of Bleu hits Rouge"));
	}
}
