/*
 * Builds one per-player sidebar scoreboard for a totem face and keeps its lines current. The
 * constructor stores the instance in one of MainTotem's per-face maps, keyed by player. Callers
 * then add lines with sendLineX, bloc and faction, show the board with setSC, rewrite the
 * block-count and faction lines with refreshX and refresh, and drop it with remove. A line's text
 * is itself the score entry, so changing a line means resetting the old entry and adding a new
 * one. Block counts come from the shared static Totem block sets, and the faction name comes from
 * MainTotem.fname.
 */
package fr.GarsaRo.Totem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CustomScorboardManager implements ScoreboardManager
{
       public Player player;
       public Scoreboard scoreboard;
       /**
        * Sidebar objective named after the player. It stays null when the constructor returns
        * early or gets an unrecognized name, and the line methods dereference it without a check.
        */
       public Objective obj;
       
       public CustomScorboardManager(Player player,String name)
       {
    	   this.player = player;
    	   // A fresh scoreboard per instance keeps each player's sidebar apart from the server's
    	   // main board and from other players.
    	   this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
    	   
    	   // Each key selects its own map, and at most one branch can match because the keys
    	   // differ. If the player already has an entry in that map, the constructor returns
    	   // before registering anything and the existing entry is kept. A second call for the
    	   // same player and key therefore creates no second sidebar.
    	   if(name.equalsIgnoreCase("n")){
    		   if(MainTotem.getInstance().sbn.containsKey(player)){
    			   return;
    		   }
    		   // The objective takes the player's name as its internal name and the dummy
    		   // criterion, so its scores change only when this class sets them.
    		   this.obj = this.scoreboard.registerNewObjective(player.getName(), "dummy");
    	       this.obj.setDisplayName("§f[§c§lTOTEM§f]");
    	       this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    	       MainTotem.getInstance().sbn.put(player, this);
    	   }
    	   
    	   if(name.equalsIgnoreCase("s")){
    		   if(MainTotem.getInstance().sbs.containsKey(player)){
    			   return;
    		   }
    		   this.obj = this.scoreboard.registerNewObjective(player.getName(), "dummy");
    	       this.obj.setDisplayName("§f[§c§lTOTEM§f]");
    	       this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    	       MainTotem.getInstance().sbs.put(player, this);
    	   }
    	   
    	   if(name.equalsIgnoreCase("o")){
    		   if(MainTotem.getInstance().sbo.containsKey(player)){
    			   return;
    		   }
    		   this.obj = this.scoreboard.registerNewObjective(player.getName(), "dummy");
    	       this.obj.setDisplayName("§f[§c§lTOTEM§f]");
    	       this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    	       MainTotem.getInstance().sbo.put(player, this);
    	   }
    	   
    	   if(name.equalsIgnoreCase("e")){
    		   if(MainTotem.getInstance().sbe.containsKey(player)){
    			   return;
    		   }
    		   this.obj = this.scoreboard.registerNewObjective(player.getName(), "dummy");
    	       this.obj.setDisplayName("§f[§c§lTOTEM§f]");
    	       this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    	       MainTotem.getInstance().sbe.put(player, this);
    	   }

    	   if(name.equalsIgnoreCase("anythingn")){
    		   if(MainTotem.getInstance().sban.containsKey(player)){
    			   return;
    		   }
    		   this.obj = this.scoreboard.registerNewObjective(player.getName(), "dummy");
    	       this.obj.setDisplayName("§f[§c§lTOTEM§f]");
    	       this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    	       MainTotem.getInstance().sban.put(player, this);
    	   }
    	   
    	   if(name.equalsIgnoreCase("anythings")){
    		   if(MainTotem.getInstance().sbas.containsKey(player)){
    			   return;
    		   }
    		   this.obj = this.scoreboard.registerNewObjective(player.getName(), "dummy");
    	       this.obj.setDisplayName("§f[§c§lTOTEM§f]");
    	       this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    	       MainTotem.getInstance().sbas.put(player, this);
    	   }
    	   
    	   if(name.equalsIgnoreCase("anythinge")){
    		   if(MainTotem.getInstance().sbae.containsKey(player)){
    			   return;
    		   }
    		   this.obj = this.scoreboard.registerNewObjective(player.getName(), "dummy");
    	       this.obj.setDisplayName("§f[§c§lTOTEM§f]");
    	       this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    	       MainTotem.getInstance().sbae.put(player, this);
    	   }
    	   
    	   if(name.equalsIgnoreCase("anythingo")){
    		   if(MainTotem.getInstance().sbao.containsKey(player)){
    			   return;
    		   }
    		   this.obj = this.scoreboard.registerNewObjective(player.getName(), "dummy");
    	       this.obj.setDisplayName("§f[§c§lTOTEM§f]");
    	       this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    	       MainTotem.getInstance().sbao.put(player, this);
    	   }
       }
       
	   public Scoreboard getMainScoreboard()
	   {
	      return scoreboard;
	   }

	   @Override
	   public Scoreboard getNewScoreboard()
	   {
	      return null;
	   }
	    
	   /**
	    * Rewrites the faction line with the current MainTotem.fname, but only while that face's
	    * totem still has blocks. The text before the first colon is kept as the label: "§6Faction
	    * : AnyThing" with fname "Foo" becomes "§6Faction : Foo", still at score 1. It only
	    * replaces an existing line, so faction must have added one first.
	    */
	   public void refresh(String faces)
	   {
		  if(faces.equalsIgnoreCase("n")){
	       if(!Totem.totemblocksN.isEmpty()){
	       for(String ligne : scoreboard.getEntries()){
	    	   if(ligne.contains("§6Faction :")){
	    		   // The old entry is reset first; otherwise the changed text would show as an
	    		   // extra line beside the old one.
	    		   scoreboard.resetScores(ligne);
	    		   String lastLigne = ligne.split(":")[0];
	    		   final String newLigne = lastLigne+ ": " + MainTotem.getInstance().fname;
	    		   obj.getScore(newLigne).setScore(1);
	    	   }
	       }
	       }
		  }
		  
		  if(faces.equalsIgnoreCase("s")){
			  if(!Totem.totemblocksS.isEmpty()){
			       for(String ligne : scoreboard.getEntries()){
			    	   if(ligne.contains("§6Faction :")){
			    		   scoreboard.resetScores(ligne);
			    		   String lastLigne = ligne.split(":")[0];
			    		   final String newLigne = lastLigne+ ": " + MainTotem.getInstance().fname;
			    		   obj.getScore(newLigne).setScore(1);
			    	   }
			       }
			       }
		  }
		  
		  if(faces.equalsIgnoreCase("e")){
			  if(!Totem.totemblocksE.isEmpty()){
			       for(String ligne : scoreboard.getEntries()){
			    	   if(ligne.contains("§6Faction :")){
			    		   scoreboard.resetScores(ligne);
			    		   String lastLigne = ligne.split(":")[0];
			    		   final String newLigne = lastLigne+ ": " + MainTotem.getInstance().fname;
			    		   obj.getScore(newLigne).setScore(1);
			    	   }
			       }
			       }
		  }
		  
		  if(faces.equalsIgnoreCase("o")){
			  if(!Totem.totemblocksO.isEmpty()){
			       for(String ligne : scoreboard.getEntries()){
			    	   if(ligne.contains("§6Faction :")){
			    		   scoreboard.resetScores(ligne);
			    		   String lastLigne = ligne.split(":")[0];
			    		   final String newLigne = lastLigne+ ": " + MainTotem.getInstance().fname;
			    		   obj.getScore(newLigne).setScore(1);
			    	   }
			       }
			       }
		  }
	   }
	   
	   /**
	    * Rewrites the block-count line for the N face at score 0. With 4 blocks left, "§3Bloc(s) :
	    * 5" becomes "§3Bloc(s) : 4". If bloc has not added that line yet, nothing changes.
	    */
	   public void refreshN()
	   {
		   for(String ligne : scoreboard.getEntries()){
	    	   if(ligne.contains("§3Bloc(s) :")){
	    		   scoreboard.resetScores(ligne);
	    		   String lastLigne = ligne.split(":")[0];
	    		   final String newLigne = lastLigne+ ": " + Totem.totemblocksN.size();
	    		   obj.getScore(newLigne).setScore(0);
	    	   }
	       }
	   }
	   
	   /**
	    * Same rewrite as refreshN, reading the S face's block set.
	    */
	   public void refreshS()
	   {
		   for(String ligne : scoreboard.getEntries()){
	    	   if(ligne.contains("§3Bloc(s) :")){
	    		   scoreboard.resetScores(ligne);
	    		   String lastLigne = ligne.split(":")[0];
	    		   final String newLigne = lastLigne+ ": " + Totem.totemblocksS.size();
	    		   obj.getScore(newLigne).setScore(0);
	    	   }
	       }
	   }
	   
	   public void refreshO()
	   {
		   for(String ligne : scoreboard.getEntries()){
	    	   if(ligne.contains("§3Bloc(s) :")){
	    		   scoreboard.resetScores(ligne);
	    		   String lastLigne = ligne.split(":")[0];
	    		   final String newLigne = lastLigne+ ": " + Totem.totemblocksO.size();
	    		   obj.getScore(newLigne).setScore(0);
	    	   }
	       }
	   }
	   
	   public void refreshE()
	   {
		   for(String ligne : scoreboard.getEntries()){
	    	   if(ligne.contains("§3Bloc(s) :")){
	    		   scoreboard.resetScores(ligne);
	    		   String lastLigne = ligne.split(":")[0];
	    		   final String newLigne = lastLigne+ ": " + Totem.totemblocksE.size();
	    		   obj.getScore(newLigne).setScore(0);
	    	   }
	       }
	   }
	   
	   /**
	    * Adds the first block-count line at score 0 for the chosen face. It only adds, so calling
	    * it again after the count has changed leaves the old line in place as well. Later updates
	    * go through the matching refreshX.
	    */
	   public void bloc(String name)
	   {
		  if(name.equalsIgnoreCase("n")){
	       obj.getScore("§3Bloc(s) : " + Totem.totemblocksN.size()).setScore(0);
		  }
		  if(name.equalsIgnoreCase("s")){
		   obj.getScore("§3Bloc(s) : " + Totem.totemblocksS.size()).setScore(0);
		  }
		  if(name.equalsIgnoreCase("e")){
		   obj.getScore("§3Bloc(s) : " + Totem.totemblocksE.size()).setScore(0);
		  }
		  if(name.equalsIgnoreCase("o")){
		   obj.getScore("§3Bloc(s) : " + Totem.totemblocksO.size()).setScore(0);
		  }
	   }
	   
	   /**
	    * Adds the faction line at score 1, only while the chosen face's block set is not empty.
	    */
	   public void faction(String faces)
	   {
		   if(faces.equalsIgnoreCase("n")){
		   if(!Totem.totemblocksN.isEmpty()){
		    // A null fname is shown as AnyThing; any other value is shown as it is.
		    if((MainTotem.getInstance().fname == null) || (MainTotem.getInstance().fname == "AnyThing")){
		     obj.getScore("§6Faction : AnyThing").setScore(1);
		    }else{
		    obj.getScore("§6Faction : " + MainTotem.getInstance().fname).setScore(1);
		    }
		   }
		   }

		   if(faces.equalsIgnoreCase("s")){
		   if(!Totem.totemblocksS.isEmpty()){
		    if((MainTotem.getInstance().fname == null) || (MainTotem.getInstance().fname == "AnyThing")){
		     obj.getScore("§6Faction : AnyThing").setScore(1);
		    }else{
		    obj.getScore("§6Faction : " + MainTotem.getInstance().fname).setScore(1);
		    }
		   }
		   }
		   
		   if(faces.equalsIgnoreCase("e")){
		   if(!Totem.totemblocksE.isEmpty()){
		    if((MainTotem.getInstance().fname == null) || (MainTotem.getInstance().fname == "v")){
		     obj.getScore("§6Faction : AnyThing").setScore(1);
		    }else{
		    obj.getScore("§6Faction : " + MainTotem.getInstance().fname).setScore(1);
		    }
		   }
		   }
		   
		   if(faces.equalsIgnoreCase("o")){
		   if(!Totem.totemblocksO.isEmpty()){
		    if((MainTotem.getInstance().fname == null) || (MainTotem.getInstance().fname == "AnyThing")){
		     obj.getScore("§6Faction : AnyThing").setScore(1);
		    }else{
		    obj.getScore("§6Faction : " + MainTotem.getInstance().fname).setScore(1);
		    }
		   }
		   }
	   }
	   
	   /**
	    * Adds the fixed lines for the N face. The sidebar sorts entries by score, highest on top:
	    * blank (5), totem name (4), coordinates (3), blank (2), faction (1), block count (0),
	    * blank (-1). The three blanks use different text because an entry's text is its key, and
	    * equal text would merge them into one line. Coordinates are read once here and are not
	    * updated by this class afterwards.
	    */
	   public void sendLineN()
	   {
		   obj.getScore("§eTotem : §eNord").setScore(4);
		   obj.getScore("§bCo's : x: "+Totem.locnx()+" y: "+Totem.locny()+" z: "+Totem.locnz()).setScore(3);
		   obj.getScore("  §c").setScore(5);
		   obj.getScore(" ").setScore(2);
		   obj.getScore(" §e ").setScore(-1);
	   }
	   
	   public void sendLineS()
	   {
		   obj.getScore("§eTotem : §eSud").setScore(4);
		   obj.getScore("§bCo's : x: "+Totem.locsx()+" y: "+Totem.locsy()+" z: "+Totem.locsz()).setScore(3);
		   obj.getScore("  §c").setScore(5);
		   obj.getScore(" ").setScore(2);
		   obj.getScore(" §e ").setScore(-1);
	   }
	   
	   public void sendLineE()
	   {
		   obj.getScore("§eTotem : §eEst").setScore(4);
		   obj.getScore("§bCo's : x: "+Totem.locex()+" y: "+Totem.locey()+" z: "+Totem.locez()).setScore(3);
		   obj.getScore("  §c").setScore(5);
		   obj.getScore(" ").setScore(2);
		   obj.getScore(" §e ").setScore(-1);
	   }
	   
	   public void sendLineO()
	   {
		   obj.getScore("§eTotem : §eOuest").setScore(4);
		   obj.getScore("§bCo's : x: "+Totem.locox()+" y: "+Totem.locoy()+" z: "+Totem.locoz()).setScore(3);
		   obj.getScore("  §c").setScore(5);
		   obj.getScore(" ").setScore(2);
		   obj.getScore(" §e ").setScore(-1);
	   }
	   
	   /**
	    * The player is given this same scoreboard object, so lines set before or after this call
	    * both show.
	    */
	   public void setSC()
	   {
		   this.player.setScoreboard(this.scoreboard);
	   }
	   
	   /**
	    * Removes the player's entry for face n, s, o or e and unregisters the objective, which
	    * takes the sidebar away. Because of the containsKey check, a repeated call, or a call
	    * after the entry is already gone, does nothing.
	    */
	   public void remove(String name)
	   {
		   if(name.equalsIgnoreCase("n") && MainTotem.getInstance().sbn.containsKey(this.player)){
			   MainTotem.getInstance().sbn.remove(this.player);
			   obj.unregister();
		   }
	   
		   if(name.equalsIgnoreCase("s") && MainTotem.getInstance().sbs.containsKey(this.player)){
			   MainTotem.getInstance().sbs.remove(this.player);
			   obj.unregister();
		   }
	   
		   if(name.equalsIgnoreCase("o") && MainTotem.getInstance().sbo.containsKey(this.player)){
			   MainTotem.getInstance().sbo.remove(this.player);
			   obj.unregister();
		   }
		   
		   if(name.equalsIgnoreCase("e") && MainTotem.getInstance().sbe.containsKey(this.player)){
			   MainTotem.getInstance().sbe.remove(this.player);
			   obj.unregister();
		   }
	   } 
}
