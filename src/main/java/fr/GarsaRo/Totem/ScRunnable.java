/*
 * For each direction's map, in the order N, S, E, O, a board is removed when that direction's
 * totem block list is empty, and otherwise gets its block line redrawn. The faction line is then
 * redrawn whenever the shared fname is non-null.
 */
package fr.GarsaRo.Totem;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Refreshes the totem scoreboard of every player in sbn, sbs, sbe and sbo, one loop per direction.
 * Each loop walks a copy of its map, since remove() drops the board from the map itself.
 */
public class ScRunnable extends BukkitRunnable {

    @Override
    public void run() {
        for(Map.Entry<Player, CustomScorboardManager> entry : new HashMap<>(MainTotem.getInstance().sbn).entrySet()) {
            CustomScorboardManager board = entry.getValue();
            // An empty block list also sets fname to "AnyThing", which is non-null, so the faction
            // step below still runs on the board just removed: with totemblocksN empty, a board in
            // sbn gets remove("n"), then faction("n") and refresh("n").
            if(Totem.totemblocksN.isEmpty()) {
                board.remove("n");
                MainTotem.getInstance().fname = "AnyThing";
            }
            // The two block-list checks are exclusive, so each board takes exactly one of remove,
            // or bloc plus the direction's own refresh.
            if(!Totem.totemblocksN.isEmpty() ) {
                board.bloc("n");
                board.refreshN();
            }

            // fname is one field shared by all four loops, so a reset to "AnyThing" in an earlier
            // loop also holds for every later loop in the same run.
            if (MainTotem.getInstance().fname != null ){
                board.faction("n");
                board.refresh("n");
            }
        }
        for(Map.Entry<Player, CustomScorboardManager> entry : new HashMap<>(MainTotem.getInstance().sbs).entrySet()) {
            CustomScorboardManager board = entry.getValue();
            if(Totem.totemblocksS.isEmpty()) {
                board.remove("s");
                MainTotem.getInstance().fname = "AnyThing";
            }
            if(!Totem.totemblocksS.isEmpty() ) {
                board.bloc("s");
                board.refreshS();
            }
            if (MainTotem.getInstance().fname != null ){
                board.faction("s");
                board.refresh("s");
            }
        }
        for(Map.Entry<Player, CustomScorboardManager> entry : new HashMap<>(MainTotem.getInstance().sbe).entrySet()) {
            CustomScorboardManager board = entry.getValue();
            if(Totem.totemblocksE.isEmpty()) {
                board.remove("e");
                MainTotem.getInstance().fname = "AnyThing";
            }
            if(!Totem.totemblocksE.isEmpty() ) {
                board.bloc("e");
                board.refreshE();
            }
            if (MainTotem.getInstance().fname != null ){
                board.faction("e");
                board.refresh("e");
            }
        }
        for(Map.Entry<Player, CustomScorboardManager> entry : new HashMap<>(MainTotem.getInstance().sbo).entrySet()) {
            CustomScorboardManager board = entry.getValue();
            if(Totem.totemblocksO.isEmpty()) {
                board.remove("o");
                MainTotem.getInstance().fname = "AnyThing";
            }
            if(!Totem.totemblocksO.isEmpty() ) {
                board.bloc("o");
                board.refreshO();
            }
            if (MainTotem.getInstance().fname != null ){
                board.faction("o");
                board.refresh("o");
            }
        }
    }

}
