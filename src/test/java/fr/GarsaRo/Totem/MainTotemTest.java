package fr.GarsaRo.Totem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class MainTotemTest extends ServerTest
{
	/** The start tells both Factions variants apart and writes its files; a spot set in one run is stored, then restored. */
	@Test
	void startTellsTheFactionsVariantAndRestoresTheSpots() throws Exception {
		start(FACTIONONE);
		assertEquals(MainTotem.FactionType.FACTIONONE, MainTotem.ft);
		for(String name : new String[]{"config.yml", "storage.yml", "stats.yml"}){
			assertTrue(new File(folder, "plugins/Totem/" + name).isFile(), name);
		}
		player("alice", "Rouge", 7).performCommand("totem Set Nord");
		assertTrue(new String(Files.readAllBytes(new File(folder, "plugins/Totem/storage.yml").toPath()), "UTF-8").contains("LocationN: world;0.0;64.0;7.0"));
		server.stop();

		start(FACTIONS);
		assertEquals(MainTotem.FactionType.BASIC, MainTotem.ft);
		assertEquals(7, Totem.locnz());
	}

	/** An unknown Factions variant: the plug-in disables itself and its start ends there. */
	@Test
	void unknownFactionsVariantDisablesThePlugin() throws Exception {
		start("com.example.OtherFactions");
		assertFalse(plugin.isEnabled());
	}

	/** Stopping the server removes the totems' blocks. */
	@Test
	void stopRemovesTheTotems() throws Exception {
		start(FACTIONONE);
		spawn(player("alice", "Rouge", 0), "Est");
		server.stop();
		assertEquals(Material.AIR, block(64, 0));
	}
}
