/*
 * Handles clicks in the three totem menus, which are told apart by inventory title. Every click
 * there is cancelled so items cannot be moved. The clicked item is compared by equals against
 * items rebuilt through Utils, and it either opens another menu or makes the player run a totem
 * start or stop command.
 */
package fr.GarsaRo.Totem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryEvenement implements Listener
{
	@EventHandler
	public void onInventaire(final InventoryClickEvent e){
		final Player p = (Player)e.getWhoClicked();
		
		if(e.getInventory().getTitle().equalsIgnoreCase("§eTotem Panel")){
			e.setCancelled(true);
			// An empty slot gives no item, and returning here keeps equals from being called on
			// null.
			if(e.getCurrentItem() == null) return;
			
			if(e.getCurrentItem().equals(Utils.Starter())){
				p.openInventory(Utils.TotemPanel());
			}
			
			if(e.getCurrentItem().equals(Utils.Ender())){
				p.openInventory(Utils.TotemEnder());
			}
		}
				
		if(e.getInventory().getTitle().equalsIgnoreCase("§eTotem Starter")){
			e.setCancelled(true);
			if(e.getCurrentItem() == null) return;
			
			if(e.getCurrentItem().equals(Utils.Back())){
				p.openInventory(Utils.Panel());
			}
			
			if(e.getCurrentItem().equals(Utils.TotemN())){
				// Runs as if the player had typed it, so the totem command's own checks apply to
				// menu clicks too.
				p.performCommand("Totem Start Nord");
			}
			
			if(e.getCurrentItem().equals(Utils.TotemS())){
				p.performCommand("Totem Start Sud");
			}
			
			if(e.getCurrentItem().equals(Utils.TotemE())){
				p.performCommand("Totem Start Est");
			}
			
			if(e.getCurrentItem().equals(Utils.TotemO())){
				p.performCommand("Totem Start Ouest");
			}
		}
		
		if(e.getInventory().getTitle().equalsIgnoreCase("§eTotem Ender")){
			e.setCancelled(true);
			if(e.getCurrentItem() == null) return;
			
			if(e.getCurrentItem().equals(Utils.Back())){
				p.openInventory(Utils.Panel());
			}
			
			if(e.getCurrentItem().equals(Utils.TotemEN())){
				p.performCommand("Totem Stop Nord");
			}
			
			if(e.getCurrentItem().equals(Utils.TotemES())){
				p.performCommand("Totem Stop Sud");
			}
			
			if(e.getCurrentItem().equals(Utils.TotemEE())){
				p.performCommand("Totem Stop Est");
			}
			
			if(e.getCurrentItem().equals(Utils.TotemEO())){
				p.performCommand("Totem Stop Ouest");
			}
		}
	}
}
