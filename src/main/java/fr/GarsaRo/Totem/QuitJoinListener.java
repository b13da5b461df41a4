/*
 * Keeps each player's totem scoreboards in step with the running countdowns and totems as they
 * join and leave. On join, every countdown whose Task flag is set gives the player a fresh
 * countdown board unless that countdown's map already holds them. On quit, the player is dropped
 * from the countdown maps (sban, sbas, sbae, sbao) and from the totem maps (sbn, sbs, sbe, sbo)
 * whose flags are set.
 */
package fr.GarsaRo.Totem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitJoinListener implements Listener
{

    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
        Player p = e.getPlayer();
        // The containsKey check stops a player who already has this countdown board from getting a
        // second one; the four checks are independent, so a player joining while several
        // countdowns run gets one board for each of them.
        if(Task.countdownN)
        {
            if(!MainTotem.getInstance().sban.containsKey(p))
            {
                CustomScorboardManager boardn = new CustomScorboardManager(p, "anythingn");
                boardn.sendLineN();
                boardn.setSC();
            }
        }
        if(Task.countdownS)
        {
            if(!MainTotem.getInstance().sbas.containsKey(p))
            {
                CustomScorboardManager board = new CustomScorboardManager(p, "anythings");
                board.sendLineS();
                board.setSC();
            }
        }
        if(Task.countdownE)
        {
            if(!MainTotem.getInstance().sbae.containsKey(p))
            {
                CustomScorboardManager board = new CustomScorboardManager(p, "anythinge");
                board.sendLineE();
                board.setSC();
            }
        }
        if(Task.countdownO)
        {
            if(!MainTotem.getInstance().sbao.containsKey(p))
            {
                CustomScorboardManager board = new CustomScorboardManager(p, "anythingo");
                board.sendLineO();
                board.setSC();
            }
        }
    }
    @EventHandler
    public void onQuit(PlayerQuitEvent e)
    {
        Player p = e.getPlayer();
        // Each removal happens only while its flag is set; when a flag is already false, any entry
        // for this player stays in that map.
        if(Task.countdownN)
            MainTotem.getInstance().sban.remove(p);
        if(Task.countdownS)
            MainTotem.getInstance().sbas.remove(p);
        if(Task.countdownO)
            MainTotem.getInstance().sbao.remove(p);
        if(Task.countdownE)
            MainTotem.getInstance().sbae.remove(p);

        if(Totem.isCreatedN)
            MainTotem.getInstance().sbn.remove(p);
        if(Totem.isCreatedS)
            MainTotem.getInstance().sbs.remove(p);
        if(Totem.isCreatedO)
            MainTotem.getInstance().sbo.remove(p);
        if(Totem.isCreatedE)
            MainTotem.getInstance().sbe.remove(p);

    }
}
