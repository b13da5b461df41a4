package standin;

import com.massivecraft.factions.Faction;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Console of the stand-in Bukkit server (see {@link Server}). Arguments: the plug-in's jar, then
 * the main class that the Factions plug-in reports (left out: no Factions). The server's folder is
 * the current one. It reads one verb a line from standard input until "stop" or the input's end.
 */
public class Console
{
	public static void main(String[] args) throws Exception {
		final Server server = new Server(new File("."), args.length > 1 ? args[1] : null);
		server.load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Unlike the Bukkit console, each line is one of the verbs below rather than a server
		// command; only cmd runs a command.
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			try{
				run(server, line.trim().split(" +"));
			}catch(RuntimeException e){
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}

	private static void run(Server server, String[] w){
		final Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
		switch(w[0]){
			case "join": server.join(w[1]); break;
			case "quit": server.quit(w[1]); break;
			case "faction": Faction.join(w[1], w[2]); break;
			case "hold": p.hand = new ItemStack(Material.valueOf(w[2].toUpperCase())); break;
			case "tp": p.location = new Location(p.location.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])); break;
			case "cmd": p.performCommand(String.join(" ", Arrays.copyOfRange(w, 2, w.length)).replaceFirst("^/", "")); break;
			case "break": System.out.println(server.breakBlock(p, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])) ? "broken" : "cancelled"); break;
			case "click": System.out.println(server.click(p, Integer.parseInt(w[2])) ? "item taken" : "cancelled"); break;
			case "tick": server.getScheduler().tick(Integer.parseInt(w[1])); break;
			case "board": p.scoreboard.sidebar().forEach(l -> System.out.println("  | " + l)); break;
			case "block": System.out.println(server.getWorld("world").getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).getType()); break;
			default: System.out.println("verbs: join quit faction hold tp cmd break click tick board block stop");
		}
	}
}
