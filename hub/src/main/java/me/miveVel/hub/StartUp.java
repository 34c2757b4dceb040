/*
 * Gives each player a sidebar scoreboard with their name, a fixed lobby label and a server
 * address. Enabling the plugin stores the instance and registers it as its own listener. A join,
 * or damage from an entity to a player, rebuilds the board through the static getScoreboard, which
 * creates a fresh Scoreboard on every call and assigns it to that player.
 */
package me.miveVel.hub;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class StartUp extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable, so it stays null until the plugin is enabled.
	 */
	static Plugin plugin;
	
	@Override
	public void onEnable(){
		plugin = this;
		
		//Actives the Event Listener
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		//Calling the method
		getScoreboard(p);
	}
	
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Damage(EntityDamageByEntityEvent e){
		Entity entity = e.getEntity();
		
		//Checking is entity is Player
		if(!(entity instanceof Player)) return;
		Player p = (Player)entity;
		
		//Calling method
		getScoreboard(p);
	}
	
	
	//Creating the scoreboard
	public static void getScoreboard(Player p){
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		//Creating scoreboard
		Scoreboard board = manager.getNewScoreboard();
		//Creating obj
		Objective objective = board.registerNewObjective("test", "dummy");
		
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		//De titel
		objective.setDisplayName("§c[§e§lExample§c]");
		
		//Bepaalt alle scores 
	    Score space1 = objective.getScore("       ");
	    space1.setScore(11);
	    Score score = objective.getScore("§7Naam:");
	    score.setScore(10); 
	    // This is the only line whose text depends on the player.
	    Score score1 = objective.getScore("§f " + p.getName());
	    score1.setScore(9);
	    Score space2 = objective.getScore("     ");
	    space2.setScore(8);
	    Score lobby = objective.getScore("§7Lobby:");
	    lobby.setScore(7);
	    Score score12 = objective.getScore("§f Lobby-1");//Alleen geldig voor deze lobby
	    score12.setScore(6);
	    Score ipl = objective.getScore("§9   ");
	    ipl.setScore(5);
	    Score ip = objective.getScore("§9play.example.net");
	    ip.setScore(4);
	     
	    //Definieert het volledig scoreboard
	    p.setScoreboard(board);
	}
}
