/*
 * Handles /totem by turning its two arguments into one lower-cased key. Set and Stop act at once
 * and share the confirmation message at the end. Start first goes through canStart, which needs a
 * spot and no running countdown or standing totem, and returns without that message.
 */
package fr.GarsaRo.Totem;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /totem opens the panel; /totem Set, Start or Stop, then Nord, Sud, Est or Ouest, sets a totem's
 * spot where the player stands, starts its countdown or removes its blocks.
 */
public class TotemCmd implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// A console sender with no arguments falls through to the usage message, since the empty
		// key matches no case.
		if(args.length == 0 && sender instanceof Player){
			((Player) sender).openInventory(Utils.Panel());
			return true;
		}
		// Joining both words lower-cased makes "SET Nord" and "set nord" the same key; any count
		// other than two gives the empty key and so the usage.
		switch(args.length == 2 ? args[0].toLowerCase() + " " + args[1].toLowerCase() : ""){
			case "set nord": MainTotem.setLocationN(((Player) sender).getLocation()); break;
			case "set sud": MainTotem.setLocationS(((Player) sender).getLocation()); break;
			case "set est": MainTotem.setLocationE(((Player) sender).getLocation()); break;
			case "set ouest": MainTotem.setLocationO(((Player) sender).getLocation()); break;
			// Returns here on success or refusal so that the Set/Stop confirmation below is never
			// sent for a Start.
			case "start nord":
				if(canStart(sender, Totem.locationN, Task.countdownN || Totem.isCreatedN)) Task.startCountdownN();
				return true;
			case "start sud":
				if(canStart(sender, Totem.locationS, Task.countdownS || Totem.isCreatedS)) Task.startCountdownS();
				return true;
			case "start est":
				if(canStart(sender, Totem.locationE, Task.countdownE || Totem.isCreatedE)) Task.startCountdownE();
				return true;
			case "start ouest":
				if(canStart(sender, Totem.locationO, Task.countdownO || Totem.isCreatedO)) Task.startCountdownO();
				return true;
			// Works even when the totem is not standing: its block list is then empty and only the
			// flag is cleared.
			case "stop nord": Totem.destroyN(); break;
			case "stop sud": Totem.destroyS(); break;
			case "stop est": Totem.destroyE(); break;
			case "stop ouest": Totem.destroyO(); break;
			default:
				sender.sendMessage(Utils.Prefix() + " §c/totem [Set|Start|Stop] [Nord|Sud|Est|Ouest]");
				return true;
		}
		// Reached only by Set and Stop, so anything not equal to "Set" in any case is a Stop;
		// args[1] is echoed as typed, e.g. "set EST" gives "Totem EST : location set !".
		sender.sendMessage(Utils.Prefix() + " §aTotem " + args[1] + (args[0].equalsIgnoreCase("Set") ? " : location set !" : " : stopped !"));
		return true;
	}

	/**
	 * Sends at most one refusal, the missing spot taking precedence over running, and returns true
	 * only with a spot and nothing running.
	 */
	private static boolean canStart(CommandSender sender, Location spot, boolean running)
	{
		if(spot == null){
			sender.sendMessage(Utils.Prefix() + " §cThis totem has no location, use /totem Set first !");
		}else if(running){
			sender.sendMessage(Utils.Prefix() + " §cThis totem is already running !");
		}
		return spot != null && !running;
	}
}
