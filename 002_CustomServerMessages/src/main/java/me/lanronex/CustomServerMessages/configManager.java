/*
 * Keeps the plugin's settings in one YAML file: createConfig registers a default enable flag and
 * message for each join, quit, login-kick, command and death case, copies them into the loaded
 * configuration and writes it back, and the getters read values by dotted path. main and both
 * listeners each hold a separate instance, so text saved by createConfig reaches a listener only
 * after that listener's own reloadConfig.
 */
package me.lanronex.CustomServerMessages;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Wraps the YAML file at main.cpfad. Each instance reads the file when it is constructed, and
 * keeps its own copy until reloadConfig.
 */
public class configManager {

	util util = new util();
	HashMap<String, String> hm = new HashMap<String, String>();

	/**
	 * Runs during construction, after util and hm, because field initializers run in textual
	 * order; main.cpfad is static, so the path is set before any instance exists.
	 */
	FileConfiguration config = this.getCustomConfig();

	/**
	 * Defaults fill only paths that the loaded file lacks, so values an owner edited survive.
	 * Example: a file holding only join.message keeps that text, while join.enable and every other
	 * key below are written with these values.
	 */
	public void createConfig() {

		// Events
		config.addDefault("CustomServerMessages.Event.join.enable", true);
		config.addDefault("CustomServerMessages.Event.join.message", "&6&player &9joined the Game!");

		config.addDefault("CustomServerMessages.Event.quit.enable", true);
		config.addDefault("CustomServerMessages.Event.quit.message", "&6&player &9left the Game!");
		
		config.addDefault("CustomServerMessages.Event.whitelist.enable", true);
		config.addDefault("CustomServerMessages.Event.whitelist.message", "&6You are not on the Whitelist!");
		
		config.addDefault("CustomServerMessages.Event.serverfull.enable", true);
		config.addDefault("CustomServerMessages.Event.serverfull.message", "&1Sorry. &6The Server is full, try &4127.0.0.1&6!");
		
		// Commands
		config.addDefault("CustomServerMessages.Command.say.enable", true);
		config.addDefault("CustomServerMessages.Command.say.message", "&b[Server]&6(&player)&f:&c &message");

		config.addDefault("CustomServerMessages.Command.plugins.enable", true);
		config.addDefault("CustomServerMessages.Command.plugins.message", "&4Only &lAdmins&r&4 can see the Plugins!");

		config.addDefault("CustomServerMessages.Command.version.enable", true);
		config.addDefault("CustomServerMessages.Command.version.message", "Version: &6MyServer 2.0!");

		config.addDefault("CustomServerMessages.Command.seed.enable", true);
		config.addDefault("CustomServerMessages.Command.seed.message", "&fYou &4dont have Permissions&r to see the Seed!");
		
		// Death Messages
		config.addDefault("CustomServerMessages.Death.enable", true);
			// Each death key must match the one that its case in entityListener reads; &killer
			// appears only in the four texts that entityListener passes to PConvToKiller.
			config.addDefault("CustomServerMessages.Death.fall", "&player hit the ground too hard");
			config.addDefault("CustomServerMessages.Death.burn", "&player burned to death");
			config.addDefault("CustomServerMessages.Death.infire", "&player went up in flames");
			config.addDefault("CustomServerMessages.Death.lava", "&player tried to swim in lava");
			config.addDefault("CustomServerMessages.Death.fireball", "&player was fireballed by &killer");
			config.addDefault("CustomServerMessages.Death.killByEntity", "&player was slain by &killer");
			config.addDefault("CustomServerMessages.Death.magic", "&player was killed by magic");
			config.addDefault("CustomServerMessages.Death.outOfWorld", "&player fell out of the world");
			config.addDefault("CustomServerMessages.Death.suffocated", "&player suffocated in a wall");
			config.addDefault("CustomServerMessages.Death.cactus", "&player was pricked to death");
			config.addDefault("CustomServerMessages.Death.drowned", "&player drowned");
			config.addDefault("CustomServerMessages.Death.starve", "&player starved to death");
			config.addDefault("CustomServerMessages.Death.explosion", "&player blew up");
			config.addDefault("CustomServerMessages.Death.shot", "&player was shot by &killer");
			config.addDefault("CustomServerMessages.Death.pummeled", "&player was pummeled by &killer");
			
		// Without this the defaults would still answer reads, but save would not write them into
		// the file.
		config.options().copyDefaults(true);

		try {
			config.save(main.cpfad);
		} catch (IOException e) {
			// A failed save is only logged; the defaults stay registered in memory, so this
			// instance's reads still work while the file lacks the keys.
			util.exception("Config File Save : Error [createConfig] on " + main.cpfad);
		}

	}

	// Get String from the config
	public String getString(String pfad) {
		// Returns null for a path absent from both the file and the registered defaults.
		return config.getString(pfad);
	}

	public boolean getboolean(String pfad) {
		// A missing or non-boolean value reads as false, which every caller treats as disabled.
		return config.getBoolean(pfad);
	}

	// Loads the config file from its path
	public FileConfiguration getCustomConfig() {

		// Builds a new object on each call; a missing file yields an empty configuration rather
		// than an exception.
		return YamlConfiguration.loadConfiguration(new File(main.cpfad));
	}

	public void reloadConfig() {
		// Swaps in a fresh object, so defaults registered on the old one are gone and only keys
		// saved to disk carry over.
		config = getCustomConfig();
	}

}
