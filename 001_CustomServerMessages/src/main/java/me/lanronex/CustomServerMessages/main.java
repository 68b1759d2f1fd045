/*
 * Bukkit plugin entry point that sets up the plugin on enable and handles its commands. On enable
 * it registers the two listeners, starts metrics, and creates and reloads the config. onCommand
 * picks a branch by command name, ignoring case, for /me, /say, /plugins, /version, /seed, /stop
 * and the plugin's own help command. Most branches check an enable key and a permission, build
 * text from a config template, then broadcast or send it and log the use. All branches share the
 * helper instances created with the plugin object.
 */
package me.lanronex.CustomServerMessages;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	//static settings and file paths
	public static String prefix = "[CustomServerMessages] ";
	public static String cpfad = "plugins/CustomServerMessages/config.yml";
	public static String lpfad = "plugins/CustomServerMessages/log.txt";
	/**
	 * The colour prefix is joined in once, when the class loads.
	 */
	public static String noPerms = ChatColor.RED + "You don't have permissions to do that!";
	
	//variable inizialisations
	private final playerListener playerListener = new playerListener(this);
	private final entityListener entityListener = new entityListener();
	configManager cm = new configManager();
	LogManager lm = new LogManager();
	MessageSender util = new MessageSender();
	StringReplacer sg = new StringReplacer();
	Helper h = new Helper();
	//enable plugin method
	@Override
	public void onEnable(){
		// Listeners are registered before the config is created and reloaded, all within onEnable.
		// The listeners and loggers read the file when they were built, before a first start wrote
		// it, so their configManagers are reloaded too.
		regListener();
		// A metrics failure cannot stop enabling, because runMetrics swallows the IOException.
		runMetrics();
		cm.createConfig();
		cm.reloadConfig();
		lm.cm.reloadConfig();
		playerListener.cm.reloadConfig();
		playerListener.lm.cm.reloadConfig();
		entityListener.cm.reloadConfig();
		entityListener.lm.cm.reloadConfig();
		
		util.csend("CustomServerMessages succesfully enabled.");
	}
	//disable plugin method
	@Override
	public void onDisable(){	
		util.csend("CustomServerMessages succesfully disabled.");
	}
	//run metrics method
	public void runMetrics(){
        // An IOException from creating or starting metrics is ignored, so the plugin runs without
        // metrics.
        try {
            metrics metrics = new metrics(this);
            metrics.start();
        } catch (IOException e) {
   	    }
	}
	//register events method
	public void regListener(){
         // Registering binds each listener's @EventHandler methods to this plugin's lifecycle.
         PluginManager pm = this.getServer().getPluginManager();
         pm.registerEvents(this.playerListener, this);
         pm.registerEvents(this.entityListener, this);
	}
	
	//run commands method
	public @EventHandler(priority = EventPriority.HIGHEST)
	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	
		if(cmd.getName().equalsIgnoreCase("me")){
			
			// Returning false from onCommand makes Bukkit show the command's usage text.
			if(!(cm.getBoolean("CustomServerMessages.Command.me.enable"))) return false;
			
			if(!h.hasRights(sender, "csm.me")) {
				sender.sendMessage(noPerms);
				return false;
			}
			
			String message = h.argToString(args);
			// Stays "CONSOLE" for any sender that is not a player, so console use still gets a
			// name in the broadcast and the log.
			String user = "CONSOLE";
			
			// Trimming first means an argument list of only spaces, for example "/me   ", counts
			// as empty.
			if (message.trim().equalsIgnoreCase("")) {
				util.ssend(sender, ChatColor.RED + "You must enter a text!");
				return false;
			}
			
			if(sender instanceof Player){
				Player p = (Player) sender;
				user = p.getName();
			}
			
			// The configured template is filled with the text and the sender name, and the result
			// goes to every online player.
			Bukkit.broadcastMessage(sg.ConvToStrWithColor(sg.ConvStrtoStr(sg.ConvStrtoStr(cm.getString("CustomServerMessages.Command.me.message"), "&message", message), "&player", user)));
			lm.log(user + " used /" + cmd.getName() + ": " + sg.ReplaceAll(message) );
			return true;			
		}
		if((cmd.getName().equalsIgnoreCase("say"))){
			
			// The console path needs only the say enable key. If that key is off, the console
			// fails the Player check below and ends at the final return false.
			if(sender instanceof ConsoleCommandSender && cm.getBoolean("CustomServerMessages.Command.say.enable")){
				String message = h.argToString(args);
				
				if (message.trim().equalsIgnoreCase("")) {
					util.csend(ChatColor.RED + "You must enter a message!");
					return false;
				}
				
				Bukkit.broadcastMessage(sg.ConvToStrWithColor(sg.ConvStrtoStr(cm.getString("CustomServerMessages.Command.say.consolemessage"), "&message", message)));
				lm.log("Console used /say: " + sg.ReplaceAll(message));
				return true;
			}
			// For players the permission is checked before the enable key. Senders that are
			// neither console nor player get no reply here.
			if(sender instanceof Player){
				
				if(!h.hasRights(sender, "csm.say")){
					sender.sendMessage(noPerms);
					return false;
				}
				
				Player p = (Player) sender;

				if(cm.getBoolean("CustomServerMessages.Command.say.enable")){
					String message = h.argToString(args);
		
					if (message.trim().equalsIgnoreCase("")) {
						util.psend(p, ChatColor.RED + "You must enter a message!");
						return false;
					}
		
					
					// Player /say uses a separate template from the console one, and the Player
					// object is passed in rather than just a name.
					Bukkit.broadcastMessage(sg.PConvToSayMessag(cm.getString("CustomServerMessages.Command.say.message"), p, message));
					lm.log(p.getName() + " used /say: " + sg.ReplaceAll(message));
					return true;
				}
			}
		}
		if((cmd.getName().equalsIgnoreCase("pl")) || (cmd.getName().equalsIgnoreCase("plugins"))){
			
			if(!(cm.getBoolean("CustomServerMessages.Command.plugins.enable"))) return false;
			
			// Non-players always get the real plugin list, with no permission check.
			if(!(sender instanceof Player)){
				sender.sendMessage(h.getPlugins());
				return true;
			}
			Player p = (Player) sender;

			// Players without csm.plugins see the configured message instead. That path does not
			// return, so it ends at the final return false.
			if(!h.hasRights(sender, "csm.plugins")){
				p.sendMessage(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Command.plugins.message")));
				lm.log(p.getName() + " used /" + cmd.getName());
			}else{
				p.sendMessage(h.getPlugins());
				return true;
			}
				
		}
		if((cmd.getName().equalsIgnoreCase("ver")) || (cmd.getName().equalsIgnoreCase("version")) || (cmd.getName().equalsIgnoreCase("about"))){
			
			if(!(cm.getBoolean("CustomServerMessages.Command.version.enable"))) return false;
			
			// /version follows the same pattern as /plugins: the console gets the real answer, and
			// unprivileged players get the configured text.
			if(!(sender instanceof Player)){
				sender.sendMessage(h.getVersion());
				return true;
			}
			Player p = (Player) sender;

			if(!h.hasRights(sender, "csm.version")){
				p.sendMessage(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Command.version.message")));
				lm.log(p.getName() + " used /" + cmd.getName());
			}else{
				p.sendMessage(h.getVersion());
				return true;
			}
		}
		
		if((cmd.getName().equalsIgnoreCase("seed"))){
			
			if(!(cm.getBoolean("CustomServerMessages.Command.seed.enable"))) return false;
			
			// The seed is looked up through the sender in both paths; only players are checked for
			// csm.seed.
			if(!(sender instanceof Player)){
				sender.sendMessage(h.getSeed(sender));
				return true;
			}
			Player p = (Player) sender;

			if(!h.hasRights(sender, "csm.seed")){
				p.sendMessage(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Command.seed.message")));
				lm.log(p.getName() + " used /" + cmd.getName());
			}else{
				p.sendMessage(h.getSeed(sender));
				return true;
			}
		}
		
		if((cmd.getName().equalsIgnoreCase("mystop") || cmd.getName().equalsIgnoreCase("stop"))){
			
			// This command is gated by the stop-message event key, not by a Command key.
			if(!(cm.getBoolean("CustomServerMessages.Event.stopMessage.enable"))) return false;
			
			if(!h.hasRights(sender, "csm.stop")){
				sender.sendMessage(noPerms);
				return false;
			}
			lm.log(sender.getName() + " stopped the server");
			// Each online player is kicked with the configured text before saving, so they see
			// that message rather than a default one at shutdown.
			for(Player p : Bukkit.getOnlinePlayers()){
				p.kickPlayer(sg.ConvToStrWithColor(cm.getString("CustomServerMessages.Event.stopMessage.message")));
			}
			// Player data and every loaded world are saved before shutdown is requested.
			Bukkit.savePlayers();
			for(World w : Bukkit.getWorlds()){
				w.save();
			}
			Bukkit.shutdown();
			return true;
		}
		
		if((cmd.getName().equalsIgnoreCase("csm") || cmd.getName().equalsIgnoreCase("CustomServerMessages") || cmd.getName().equalsIgnoreCase("customservermessages") || cmd.getName().equalsIgnoreCase("CSM"))) {
			
			// Only args[0] is read. A missing or unknown subcommand falls through to the help
			// text.
			if(args.length > 0){
				
				if(args[0].equalsIgnoreCase("info")) {
					sender.sendMessage(ChatColor.BOLD + "-CustomServerMessages info-");
					sender.sendMessage("Version: " + ChatColor.GOLD + this.getDescription().getVersion());
					sender.sendMessage("Desciption: " + ChatColor.GOLD + this.getDescription().getDescription());
					sender.sendMessage("Author: " + ChatColor.GOLD + "plugin-author");
					sender.sendMessage("Bukkit Dev: " + ChatColor.GOLD + "www.plugins.example/csm");
					return true;
				}
				
				if(args[0].equalsIgnoreCase("about")){
					sender.sendMessage(ChatColor.BOLD + "-CustomServerMessages author-");
					sender.sendMessage("Author: " + ChatColor.GOLD + "plugin-author");
					sender.sendMessage("E-Mail: " + ChatColor.GOLD + "author@mail.example");
					sender.sendMessage("YouTube: " + ChatColor.GOLD + "www.video.example/channel");
					return true;
				}
				if(args[0].equalsIgnoreCase("reload")){
					// Reload only sends a notice and returns false, so Bukkit also shows the usage
					// text.
					util.ssend(sender, "Reload function comming soon!");
					return false;
				}
			}
			sender.sendMessage(ChatColor.BOLD + "-CustomServerMessages help-");
			// Help lines use the matched command name, so they echo whichever of the four names
			// the player typed.
			sender.sendMessage(ChatColor.GOLD + "/" + cmd.getName() + " info" + ChatColor.RESET + " - infos about this plugin");
			sender.sendMessage(ChatColor.GOLD + "/" + cmd.getName() + " about" + ChatColor.RESET + " - infos about the author");
			sender.sendMessage(ChatColor.GOLD + "/" + cmd.getName() + " reload" + ChatColor.RESET + " - reloads the config file");
			sender.sendMessage(ChatColor.ITALIC + "Plugin by plugin-author");
		}
		// Reached by unmatched commands and by the paths that showed a configured refusal message.
		return false;
	}
}
