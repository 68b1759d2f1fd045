/*
 * Plugin entry point: on enable it registers the two listeners, writes the default configuration,
 * has both listeners re-read the file so they see the new keys, and starts metrics. It also
 * answers its command under the names csm and CustomServerMessages in any casing, with info,
 * about, a permission-checked reload reply, or a help list. prefix and cpfad are static and are
 * read by util and configManager.
 */
package me.lanronex.CustomServerMessages;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	// Prefix for the plugin-messages
	public static String prefix = "[CustomServerMessages] ";

	// path of the config file
	public static String cpfad = "plugins/CustomServerMessages/config.yml";

	// Listener
	private final playerListener playerListener = new playerListener();
	/**
	 * Listeners are built as fields, so their configManager objects read the file before onEnable
	 * calls createConfig, and onEnable reloads them after it.
	 */
	private final entityListener entityListener = new entityListener();

	// configManager
	configManager cm = new configManager();

	// Utils
	util util = new util();

	@Override
	public void onEnable() {

		// Listeners read their config only when an event fires, so registering them first still
		// leaves them the fresh file once the two reloads below have run.
		regListener();
		cm.createConfig();
		// Both listener configs were read at construction, possibly from a missing file on a first
		// start; without re-reading after the save, their getboolean calls would return false and
		// every feature would stay off.
		playerListener.cm.reloadConfig();
		entityListener.cm.reloadConfig();

		runMetrics();

		util.csend("CustomServerMessages enabled.");
	}

	@Override
	public void onDisable() {
		util.csend("CustomServerMessages disabled.");
	}


	// Metrics
	public void runMetrics() {

		// An IOException from metrics is swallowed, so enabling goes on without metrics.
		try {
			metrics metrics = new metrics(this);
			metrics.start();
		} catch (IOException e) {

		}
	}

	// Event-Listener
	public void regListener() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(playerListener, this);
		pm.registerEvents(entityListener, this);
	}

	// Commands
	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// equalsIgnoreCase already covers the case variants, so any casing of csm or
		// CustomServerMessages is accepted.
		if (cmd.getName().equalsIgnoreCase("csm") || cmd.getName().equalsIgnoreCase("CustomServerMessages") || cmd.getName().equalsIgnoreCase("customservermessages") || cmd.getName().equalsIgnoreCase("CSM")) {

			// With no arguments or an unknown first argument, control falls through to the help
			// list and returns false, which Bukkit answers with the command's usage text.
			if (args.length > 0) {
				if (args[0].equalsIgnoreCase("info")) {
					sender.sendMessage(ChatColor.BOLD + "-CustomServerMessages info-");
					sender.sendMessage("Version: " + ChatColor.GOLD + getDescription().getVersion());
					sender.sendMessage("Desciption: " + ChatColor.GOLD + getDescription().getDescription());
					sender.sendMessage("Author: " + ChatColor.GOLD + "exampleauthor");
					sender.sendMessage("Bukkit Dev: " + ChatColor.GOLD + "www.dev.bukkit.org/server-mods/csm");

					return true;
				} else if (args[0].equalsIgnoreCase("about")) {

					sender.sendMessage(ChatColor.BOLD + "-CustomServerMessages author-");
					sender.sendMessage("Author: " + ChatColor.GOLD + "exampleauthor");
					sender.sendMessage("E-Mail: " + ChatColor.GOLD + "exampleauthor@mail.example");
					sender.sendMessage("YouTube: " + ChatColor.GOLD + "www.youtube.com/ExampleChannel");

					return true;
				} else if (args[0].equalsIgnoreCase("reload")) {
					
					// Without csm.reload the sender gets a prefixed refusal and the method returns
					// false.
					if (!sender.hasPermission("csm.reload")) {
						util.ssend(sender, ChatColor.RED + "You dont have Permission to reload CustomServerMessages!");
						return false;
					}

					sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Not implented yet, please RELOAD your Server!");

					return true;
				}
			}

			sender.sendMessage(ChatColor.BOLD + "-CustomServerMessages help-");
			sender.sendMessage(ChatColor.GOLD + "/" + cmd.getName() + " info" + ChatColor.RESET + " - infos about this plugin");
			sender.sendMessage(ChatColor.GOLD + "/" + cmd.getName() + " about" + ChatColor.RESET + " - infos about the author");
			sender.sendMessage(ChatColor.GOLD + "/" + cmd.getName() + " reload" + ChatColor.RESET + " - reloads the config file");
			sender.sendMessage(ChatColor.ITALIC + "Plugin by exampleauthor");
		}
		return false;
	}

}
