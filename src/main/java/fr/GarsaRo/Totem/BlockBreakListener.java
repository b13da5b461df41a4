/*
 * Handles block breaks against four totems whose block locations are held in Totem's sets
 * totemblocksN, totemblocksS, totemblocksE and totemblocksO. For a broken totem block, the
 * player's faction name is written into the shared MainTotem instance field fname, and only a
 * diamond sword may remove the block. The faction whose break leaves four blocks becomes
 * Totem.currentfac. A break by any other faction resets that totem, and emptying a set counts a
 * win for the breaker's faction in the stats file. All four sections repeat the same steps against
 * their own set and their own destroy and create methods.
 */
package fr.GarsaRo.Totem;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.entity.MPlayer;

import fr.GarsaRo.Totem.yaml.YAMLDecrypter;
import fr.GarsaRo.Totem.yaml.YAMLField;

import java.io.IOException;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener{

	/**
	 * Set by each handled event, so getInstance returns null until the first block break reaches
	 * this listener.
	 */
	public static BlockBreakListener instance;

	/**
	 * LOWEST priority runs this before other listeners, so handlers at later priorities can still
	 * change the cancellation set here.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void BBreak(BlockBreakEvent event){
		final Block breakedb = event.getBlock();
		// Assigned in each section before it is read; the else-return paths leave the method
		// first.
		String factionId;
		BlockBreakListener.instance = this;
		// First totem section; membership of the broken location decides whether this block
		// belongs to that totem at all.
		if(Totem.totemblocksN.contains(breakedb.getLocation())){
			final Player p = event.getPlayer();

			// Faction name and id come from whichever faction API MainTotem.ft selects. Any other
			// type returns from the whole handler, so the later totem sections are skipped and the
			// break is left as it was.
			if(MainTotem.ft == MainTotem.FactionType.BASIC){
				MPlayer fp = MPlayer.get(p);
				MainTotem.getInstance().fname = fp.getFaction().getName();
				factionId = fp.getFactionId();
			}
			else if(MainTotem.ft == MainTotem.FactionType.FACTIONONE){
				FPlayer fp = FPlayers.i.get(p);
				MainTotem.getInstance().fname = fp.getFaction().getTag();
				factionId = fp.getFactionId();
			}
			else return;
			// Only the material of the held item is checked; any other item cancels the break and
			// messages the breaker below.
			if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
				// Removal happens before the size test, so the count reflects the blocks left
				// after this break.
				Totem.totemblocksN.remove(breakedb.getLocation());


				// Exactly four remaining marks the opening break: the breaker's faction becomes
				// currentfac and the block is cleared. For example, if the set held five
				// locations, the first sword break leaves four and starts the capture.
				if(Totem.totemblocksN.size() == 4){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, Totem.totemblocksN.size(), YAMLField.START_BREAK));
					Totem.currentfac = MainTotem.getInstance().fname;
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else if(Objects.equals(Totem.currentfac, MainTotem.getInstance().fname)){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, Totem.totemblocksN.size(), YAMLField.ADD_BREAK));
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else{
					// A different faction interrupts the capture: the totem is torn down and
					// rebuilt, and the event is cancelled so the world keeps the rebuilt blocks.
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsgStop(p, MainTotem.getInstance().fname, Totem.currentfac, YAMLField.BLOCK_BREAK));
					Totem.destroyN();
					Totem.createN();
					event.setCancelled(true);
				}

				// Checked after every sword break, including the reset branch, so the win runs
				// only when the set actually ends empty.
				if(Totem.totemblocksN.isEmpty()){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, 0, YAMLField.WIN_BREAK));
					Totem.destroyN();
					int current = 0;
					// Wins are keyed by faction id, not by name. A missing key starts at zero, so
					// a first win stores 1 and a stored 3 becomes 4.
					if(MainTotem.getStats().contains(factionId))
						current =  MainTotem.getStats().getInt(factionId);
					current++;
					MainTotem.getStats().set(factionId, current);
					Bukkit.broadcastMessage(YAMLDecrypter.getWinMsg(MainTotem.getInstance().fname, current));
					// fname is overwritten with a placeholder after the win so the shared field no
					// longer holds the winner's name.
					MainTotem.getInstance().fname = "AnyThing";
					Bukkit.broadcastMessage(" ");
					try {
						// Writes the whole stats configuration to MainTotem.filestats; an
						// IOException is only printed, and the in-memory count stays incremented.
						MainTotem.getStats().save(MainTotem.filestats);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			else{
				// Wrong tool: the break is cancelled and only the breaker is told.
				event.setCancelled(true);
				p.sendMessage(Utils.Prefix() + " §cYou need to break the totem with diamond sword !");
			}
		}



		// Second totem section, checked independently of the first and running the same flow
		// against totemblocksS with destroyS and createS.
		if(Totem.totemblocksS.contains(breakedb.getLocation())){
			final Player p = event.getPlayer();

			if(MainTotem.ft == MainTotem.FactionType.BASIC){
				MPlayer fp = MPlayer.get(p);
				MainTotem.getInstance().fname = fp.getFaction().getName();
				factionId = fp.getFactionId();
			}
			else if(MainTotem.ft == MainTotem.FactionType.FACTIONONE){
				FPlayer fp = FPlayers.i.get(p);
				MainTotem.getInstance().fname = fp.getFaction().getTag();
				factionId = fp.getFactionId();
			}
			else return;
			if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
				Totem.totemblocksS.remove(breakedb.getLocation());


				// Same start rule: four left after removal records the breaker's faction as
				// currentfac.
				if(Totem.totemblocksS.size() == 4){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, Totem.totemblocksS.size(), YAMLField.START_BREAK));
					Totem.currentfac = MainTotem.getInstance().fname;
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else if(Objects.equals(Totem.currentfac, MainTotem.getInstance().fname)){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, Totem.totemblocksS.size(), YAMLField.ADD_BREAK));
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else{
					// The interruption rebuilds this totem only; the other totems keep their
					// remaining blocks.
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsgStop(p, MainTotem.getInstance().fname, Totem.currentfac, YAMLField.BLOCK_BREAK));
					Totem.destroyS();
					Totem.createS();
					event.setCancelled(true);
				}

				if(Totem.totemblocksS.isEmpty()){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, 0, YAMLField.WIN_BREAK));
					Totem.destroyS();
					// Every totem adds to the same per-faction-id counter, so wins on different
					// totems accumulate together.
					int current = 0;
					if(MainTotem.getStats().contains(factionId))
						current =  MainTotem.getStats().getInt(factionId);
					current++;
					MainTotem.getStats().set(factionId, current);
					Bukkit.broadcastMessage(YAMLDecrypter.getWinMsg(MainTotem.getInstance().fname, current));
					MainTotem.getInstance().fname = "AnyThing";
					Bukkit.broadcastMessage("");
					try {
						MainTotem.getStats().save(MainTotem.filestats);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			else{
				event.setCancelled(true);
				p.sendMessage(Utils.Prefix() + " §cYou need to break the totem with diamond sword !");
			}
		}

		// Third totem section, using totemblocksE with destroyE and createE.
		if(Totem.totemblocksE.contains(breakedb.getLocation())){
			final Player p = event.getPlayer();

			if(MainTotem.ft == MainTotem.FactionType.BASIC){
				MPlayer fp = MPlayer.get(p);
				MainTotem.getInstance().fname = fp.getFaction().getName();
				factionId = fp.getFactionId();
			}
			else if(MainTotem.ft == MainTotem.FactionType.FACTIONONE){
				FPlayer fp = FPlayers.i.get(p);
				MainTotem.getInstance().fname = fp.getFaction().getTag();
				factionId = fp.getFactionId();
			}
			else return;
			if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
				Totem.totemblocksE.remove(breakedb.getLocation());


				// currentfac is one shared field, so starting this totem replaces any faction
				// recorded by another totem.
				if(Totem.totemblocksE.size() == 4){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, Totem.totemblocksE.size(), YAMLField.START_BREAK));
					Totem.currentfac = MainTotem.getInstance().fname;
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else if(Objects.equals(Totem.currentfac, MainTotem.getInstance().fname)){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, Totem.totemblocksE.size(), YAMLField.ADD_BREAK));
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else{
					Bukkit.broadcastMessage(YAMLDecrypter.getMsgStop(p, MainTotem.getInstance().fname, Totem.currentfac, YAMLField.BLOCK_BREAK));
					Totem.destroyE();
					Totem.createE();
					event.setCancelled(true);
				}

				// Emptying this set destroys the totem, increments the stats entry and saves it,
				// exactly as in the sections above.
				if(Totem.totemblocksE.isEmpty()){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, 0, YAMLField.WIN_BREAK));
					Totem.destroyE();
					int current = 0;
					if(MainTotem.getStats().contains(factionId))
						current =  MainTotem.getStats().getInt(factionId);
					current++;
					MainTotem.getStats().set(factionId, current);
					Bukkit.broadcastMessage(YAMLDecrypter.getWinMsg(MainTotem.getInstance().fname, current));
					MainTotem.getInstance().fname = "AnyThing";
					Bukkit.broadcastMessage("");
					try {
						MainTotem.getStats().save(MainTotem.filestats);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			else{
				event.setCancelled(true);
				p.sendMessage(Utils.Prefix() + " §cYou need to break the totem with diamond sword !");
			}
		}


		// Fourth totem section, using totemblocksO with destroyO and createO.
		if(Totem.totemblocksO.contains(breakedb.getLocation())){
			final Player p = event.getPlayer();

			if(MainTotem.ft == MainTotem.FactionType.BASIC){
				MPlayer fp = MPlayer.get(p);
				MainTotem.getInstance().fname = fp.getFaction().getName();
				factionId = fp.getFactionId();
			}
			else if(MainTotem.ft == MainTotem.FactionType.FACTIONONE){
				FPlayer fp = FPlayers.i.get(p);
				MainTotem.getInstance().fname = fp.getFaction().getTag();
				factionId = fp.getFactionId();
			}
			else return;
			if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
				Totem.totemblocksO.remove(breakedb.getLocation());


				// Four remaining after removal again marks the first break and claims the totem
				// for the breaker's faction.
				if(Totem.totemblocksO.size() == 4){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, Totem.totemblocksO.size(), YAMLField.START_BREAK));
					Totem.currentfac = MainTotem.getInstance().fname;
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else if(Objects.equals(Totem.currentfac, MainTotem.getInstance().fname)){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, Totem.totemblocksO.size(), YAMLField.ADD_BREAK));
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else{
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsgStop(p, MainTotem.getInstance().fname, Totem.currentfac, YAMLField.BLOCK_BREAK));
					Totem.destroyO();
					Totem.createO();
					event.setCancelled(true);
				}

				// Here the broadcast win message also carries the Utils prefix before the text
				// from getWinMsg.
				if(Totem.totemblocksO.isEmpty()){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.getInstance().fname, 0, YAMLField.WIN_BREAK));
					Totem.destroyO();
					int current = 0;
					if(MainTotem.getStats().contains(factionId))
						current =  MainTotem.getStats().getInt(factionId);
					current++;
					MainTotem.getStats().set(factionId, current);
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getWinMsg(MainTotem.getInstance().fname, current));
					MainTotem.getInstance().fname = "AnyThing";
					Bukkit.broadcastMessage("");
					try {
						MainTotem.getStats().save(MainTotem.filestats);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			else{
				// Cancelling keeps the block in place and its location stays in totemblocksO.
				event.setCancelled(true);
				p.sendMessage(Utils.Prefix() + " §cYou need to break the totem with diamond sword !");
			}
		}


	}

	/**
	 * Returns the listener recorded by the most recent handled block break, or null before any.
	 */
	public static BlockBreakListener getInstance(){
		return instance;
	}

}
