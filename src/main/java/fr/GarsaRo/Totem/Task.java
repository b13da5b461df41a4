/*
 * Runs a 300-step countdown before each of four totems, named N, S, E and O, appears. Each start
 * method sets its public countdown flag and schedules a repeating main-thread task whose counter
 * falls by one per run. Fixed counter values broadcast chat notices, an early value gives every
 * online player a countdown board, and 0 calls the matching Totem create method and swaps those
 * boards for totem boards keyed "n", "s", "e" or "o". The flag stays true until that final run,
 * and the join and quit listener reads it to decide which boards a player gets or loses.
 */
package fr.GarsaRo.Totem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class Task
{
    //Totem spawn
    public static int seconds;
    /**
     * Each flag is true from its start call until the run that handles a counter of 0;
     * QuitJoinListener checks it before giving or removing countdown boards.
     */
    public static boolean countdownN = false;
    public static boolean countdownS = false;
    public static boolean countdownE = false;
    public static boolean countdownO = false;
    // The id of each direction's countdown task, which cancels itself once its totem is created.
    private static int taskN, taskS, taskE, taskO;

    /**
     * The flag is set here, before the first run, so the join listener treats N as counting down
     * from the moment of this call.
     */
    public static void startCountdownN() {
        countdownN = true;
        // Delay and period are both 20 ticks, one second at the normal tick rate, so the first run
        // comes a second after this call and the counter values 300 down to 0 take 301 runs, about
        // 301 seconds in all.
        taskN = Bukkit.getScheduler().scheduleSyncRepeatingTask(MainTotem.getInstance(), new Runnable() {
            // The counter belongs to this anonymous Runnable, so each start call gets its own
            // count from 300.
            private int remaining = 300;

            public void run() {
                    // A counter value without a case, such as 298 or 241, does nothing in the
                    // switch and only reaches the decrement below.
                    switch(remaining) {
                        // N has no case 300, so its first run is silent and the board handout and
                        // opening notice come on the second run, one second later than the opening
                        // of E and O.
                        case 299: {
                            for(Player player : Bukkit.getOnlinePlayers()) {
                                // Each online player gets a countdown board with the id
                                // "anythingn"; a player joining later gets the same kind of board
                                // from the join listener instead.
                                CustomScorboardManager boardn = new CustomScorboardManager(player, "anythingn");
                                boardn.sendLineN();
                                boardn.setSC();
                            }
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l5 minutes ! §7You need to break the totem with a §ediamond sword !");
                            break; }
                        case 240: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l4 minutes !"); break; }
                        case 180: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l3 minutes !"); break; }
                        case 120: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l2 minutes !"); break; }
                        case 60: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l1 minute !"); break; }
                        case 30: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l30 seconds !"); break; }
                        case 10: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l10 seconds !"); break; }
                        case 5: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l5 seconds !"); break; }
                        case 4: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l4 seconds !"); break; }
                        case 3: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l3 seconds !"); break; }
                        case 2: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l2 seconds !"); break; }
                        case 1: { Bukkit.broadcastMessage(Utils.Prefix() + " §6The North Totem appear in §b§l1 second !"); break; }
                        // Totem.createN is called between the two separator lines, before the
                        // appear notice is sent.
                        case 0: { Bukkit.broadcastMessage("§9§l--------------------------------------------"); Totem.createN();
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6§lThe North Totem is appear !");
                            Bukkit.broadcastMessage("§9§l--------------------------------------------");
                            // Every online player is first dropped from sban, and only then does a
                            // second loop build each player's totem board with id "n"; the S, E
                            // and O countdowns do both steps in one loop per player.
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                MainTotem.getInstance().sban.remove(player);
                            }
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                CustomScorboardManager boardn = new CustomScorboardManager(player, "n");
                                boardn.sendLineN();
                                boardn.setSC();
                            }
                            break; }
                    }
                    remaining--;
                // After the case 0 run remaining is -1, so the flag is cleared and the task is
                // cancelled on the same run that creates the totem.
                if (remaining < 0)
                {
                    countdownN = false;
                    Bukkit.getScheduler().cancelTask(taskN);
                }
            }
        }, 20L, 20L);
    }
    /**
     * Starts the S countdown the same way as N, with its own flag, task id and 300-step counter.
     */
    public static void startCountdownS() {
            countdownS = true;
            taskS = Bukkit.getScheduler().scheduleSyncRepeatingTask(MainTotem.getInstance(), new Runnable() {
                private int remaining = 300;

                public void run() {
                    switch(remaining) {
                        // Unlike N, S broadcasts its opening notice at 300 on the first run and
                        // hands out the "anythings" boards one run later, at 299.
                        case 300:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l5 minutes §6! §7You need to break the totem with a §ediamond sword !");
                            break;
                        case 299:
                            for(Player player : Bukkit.getOnlinePlayers()) {
                                CustomScorboardManager board = new CustomScorboardManager(player, "anythings");
                                board.sendLineS();
                                board.setSC();
                            }
                            break;
                        // The notices from here down use the same values as N: each minute from
                        // 240 to 60, then 30, 10 and every second from 5 to 1.
                        case 240:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l4 minutes !"); break;
                        case 180:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l3 minutes !"); break;
                        case 120:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l2 minutes !"); break;
                        case 60:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l1 minute !"); break;
                        case 30:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l30 seconds !"); break;
                        case 10:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l10 seconds !"); break;
                        case 5:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l5 seconds !"); break;
                        case 4:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l4 seconds !"); break;
                        case 3:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l3 seconds !"); break;
                        case 2:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l2 seconds !"); break;
                        case 1:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l1 second !"); break;
                        // Totem.createS is called between the two separator lines, before the
                        // appear notice is sent.
                        case 0:
                            Bukkit.broadcastMessage("§9§l--------------------------------------------");
                            Totem.createS();
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6§lThe South Totem is appear !");
                            Bukkit.broadcastMessage("§9§l--------------------------------------------");
                            // As for the north: the countdown boards give way to the totem boards.
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                MainTotem.getInstance().sbas.remove(player);
                                CustomScorboardManager board = new CustomScorboardManager(player, "s");
                                board.sendLineS();
                                board.setSC();
                            }
                            break;
                    }
                    remaining--;
                    // The flag becomes false and the task is cancelled on the run that handled
                    // case 0, since remaining is then -1.
                    if (remaining < 0)
                    {
                        // Once countdownS is false, the join listener stops giving out "anythings"
                        // boards and the quit listener stops removing players from sbas.
                        countdownS = false;
                        Bukkit.getScheduler().cancelTask(taskS);
                    }
                }
            }, 20L, 20L);
    }
    /**
     * Starts the E countdown with its own flag, task id and 300-step counter, on the same
     * one-second schedule as N and S.
     */
    public static void startCountdownE() {
            countdownE = true;
            taskE = Bukkit.getScheduler().scheduleSyncRepeatingTask(MainTotem.getInstance(), new Runnable() {
                private int remaining = 300;

                public void run() {
                    switch(remaining) {
                        // The opening notice and the "anythinge" boards both come at 300, on the
                        // first run, where N waits until 299 and S splits them over 300 and 299.
                        case 300: {
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l5 minutes §6! §7You need to break the totem with a §ediamond sword !");
                            for(Player player : Bukkit.getOnlinePlayers()) {
                                CustomScorboardManager board = new CustomScorboardManager(player, "anythinge");
                                board.sendLineE();
                                board.setSC();
                            }
                            break; }
                        case 240:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l4 minutes !"); break;
                        case 180:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l3 minutes !"); break;
                        case 120:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l2 minutes !"); break;
                        case 60:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l1 minute !"); break;
                        case 30:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l30 seconds !"); break;
                        case 10:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l10 seconds !"); break;
                        case 5:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l5 seconds !"); break;
                        case 4:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l4 seconds !"); break;
                        case 3:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l3 seconds !"); break;
                        case 2:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l2 seconds !"); break;
                        case 1:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The East Totem appear in §b§l1 second !"); break;
                        // At 0 the E totem is created and announced, then each online player in
                        // turn loses their sbae entry and gets an "e" totem board.
                        case 0:
                            Bukkit.broadcastMessage("§9§l--------------------------------------------");
                            Totem.createE();
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6§lThe East Totem is appear !");
                            Bukkit.broadcastMessage("§9§l--------------------------------------------");
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                MainTotem.getInstance().sbae.remove(player);
                                CustomScorboardManager board = new CustomScorboardManager(player, "e");
                                board.sendLineE();
                                board.setSC();
                            }
                            break;
                    }
                    remaining--;
                    if (remaining < 0)
                    {
                        countdownE = false;
                        // cancelTask uses the id stored in taskE when this task was scheduled, so
                        // the E task stops itself without touching the N, S or O tasks.
                        Bukkit.getScheduler().cancelTask(taskE);
                    }
                }
            }, 20L, 20L);
    }
    /**
     * Starts the O countdown, built like E: opening notice and "anythingo" boards at 300, notices
     * on the same values, and the totem at 0.
     */
    public static void startCountdownO() {
            countdownO = true;
            taskO = Bukkit.getScheduler().scheduleSyncRepeatingTask(MainTotem.getInstance(), new Runnable() {
                private int remaining = 300;

                public void run() {
                    switch(remaining) {
                        case 300: {
                            // The opening and countdown notices for O, like those for S, name no
                            // direction; only the appear notice at 0 names one.
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l5 minutes §6! §7You need to break the totem with a §ediamond sword !");
                            for(Player player : Bukkit.getOnlinePlayers()) {
                                CustomScorboardManager board = new CustomScorboardManager(player, "anythingo");
                                board.sendLineO();
                                board.setSC();
                            }
                            break; }
                        case 240:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l4 minutes !"); break;
                        case 180:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l3 minutes !"); break;
                        case 120:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l2 minutes !"); break;
                        case 60:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l1 minute !"); break;
                        case 30:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l30 seconds !"); break;
                        case 10:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l10 seconds !"); break;
                        case 5:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l5 seconds !"); break;
                        case 4:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l4 seconds !"); break;
                        case 3:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l3 seconds !"); break;
                        case 2:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l2 seconds !"); break;
                        case 1:
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6The Totem appear in §b§l1 second !"); break;
                        // At 0 Totem.createO runs, then each online player is taken out of sbao
                        // and given an "o" totem board, just as for E.
                        case 0:
                            Bukkit.broadcastMessage("§9§l--------------------------------------------");
                            Totem.createO();
                            Bukkit.broadcastMessage(Utils.Prefix() + " §6§lThe West Totem is appear !");
                            Bukkit.broadcastMessage("§9§l--------------------------------------------");
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                MainTotem.getInstance().sbao.remove(player);
                                CustomScorboardManager board = new CustomScorboardManager(player, "o");
                                board.sendLineO();
                                board.setSC();
                            }
                            break;
                    }
                    remaining--;
                    if (remaining < 0)
                    {
                        // Clearing countdownO here stops the join listener from handing out
                        // "anythingo" boards to players who join after the totem appears.
                        countdownO = false;
                        Bukkit.getScheduler().cancelTask(taskO);
                    }
                }
            }, 20L, 20L);
    }
}
