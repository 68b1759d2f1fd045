/*
 * Keeps a YAML configuration loaded from the file at main.cpfad, lets createConfig fill in default
 * settings, event, command and death-message texts and write them back, and hands out string and
 * boolean values by dotted path. The file is read when an instance is constructed, so main.cpfad
 * must already point at it by then. Each class here creates its own instance, so each holds a
 * separate copy of the values and reloadConfig refreshes only the instance it is called on.
 */
package me.lanronex.CustomServerMessages;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class configManager {
	
	MessageSender util = new MessageSender();
	
	/**
	 * Read once at construction through getCustomConfig(); the values stay as loaded until
	 * reloadConfig replaces this object.
	 */
	FileConfiguration config = YamlConfiguration.loadConfiguration(getCustomConfig());

	
	@SuppressWarnings("deprecation")
	public void createConfig() {
		config.options().header("CustomServerMessages by example_dev"); 
		

		
		//AddSetting
		config.addDefault("CustomServerMessages.Settings.useDisplayName", true);
		config.addDefault("CustomServerMessages.Settings.enableLogging", true);
		
		//AddEvents
		config.addDefault("CustomServerMessages.Event.join.enable", true);
		config.addDefault("CustomServerMessages.Event.join.message", "&6&player &9joined the Game!");
		config.addDefault("CustomServerMessages.Event.quit.enable", true);
		config.addDefault("CustomServerMessages.Event.quit.message", "&6&player &9left the Game!");
		config.addDefault("CustomServerMessages.Event.whitelist.enable", true);
		config.addDefault("CustomServerMessages.Event.whitelist.message", "&6You are not on the Whitelist!");
		config.addDefault("CustomServerMessages.Event.serverfull.enable", true);
		config.addDefault("CustomServerMessages.Event.serverfull.message", "&1Sorry. &6The Server is full, try &4127.0.0.1&6!");
		config.addDefault("CustomServerMessages.Event.stopMessage.enable", true);
		config.addDefault("CustomServerMessages.Event.stopMessage.message", "&4The Server is stopping, &6come back soon!");
		
		//AddCommands
		config.addDefault("CustomServerMessages.Command.say.enable", true);
		config.addDefault("CustomServerMessages.Command.say.message", "&b[Server]&6(&player)&f:&c &message");
		config.addDefault("CustomServerMessages.Command.say.consolemessage", "&b[Server]&f:&c &message");
		config.addDefault("CustomServerMessages.Command.me.enable", true);
		config.addDefault("CustomServerMessages.Command.me.message", "&6&player &4>>> &b&message");
		config.addDefault("CustomServerMessages.Command.plugins.enable", true);
		config.addDefault("CustomServerMessages.Command.plugins.message", "&4Only &lAdmins&r&4 can see the Plugins!");
		config.addDefault("CustomServerMessages.Command.version.enable", true);
		config.addDefault("CustomServerMessages.Command.version.message", "Version: &6MyServer 2.0!");
		config.addDefault("CustomServerMessages.Command.seed.enable", true);
		config.addDefault("CustomServerMessages.Command.seed.message", "&fYou &4dont have Permissions&r to see the Seed!");
		
		//AddDeath
		config.addDefault("CustomServerMessages.Death.enable", true);
		config.addDefault("CustomServerMessages.Death.fall", "&player hit the ground too hard");
		config.addDefault("CustomServerMessages.Death.burn", "&player burned to death");
		config.addDefault("CustomServerMessages.Death.infire", "&player went up in flames");
		config.addDefault("CustomServerMessages.Death.lava", "&player tried to swim in lava");
		config.addDefault("CustomServerMessages.Death.fireball", "&player was fireballed by &killer");
		config.addDefault("CustomServerMessages.Death.killedByEntity", "&player was slain by &killer");
		config.addDefault("CustomServerMessages.Death.killedByPlayer", "&player was slain by &killer");
		config.addDefault("CustomServerMessages.Death.magic", "&player was killed by magic");
		config.addDefault("CustomServerMessages.Death.outOfWorld", "&player fell out of the world");
		config.addDefault("CustomServerMessages.Death.suffocated", "&player suffocated in a wall");
		config.addDefault("CustomServerMessages.Death.cactus", "&player was pricked to death");
		config.addDefault("CustomServerMessages.Death.drowned", "&player drowned");
		config.addDefault("CustomServerMessages.Death.starve", "&player starved to death");
		config.addDefault("CustomServerMessages.Death.explosion", "&player blew up");
		config.addDefault("CustomServerMessages.Death.shot", "&player was shot by &killer");
		config.addDefault("CustomServerMessages.Death.pummeled", "&player was pummeled by &killer");
		
		
		// copyDefaults turns every added default into a real value, but paths already present in
		// the loaded file keep their values, so saving only adds missing keys and leaves edited
		// ones as they are.
		config.options().copyDefaults(true);
        try {
			config.save(main.cpfad);
		} catch (IOException e) {
			// A failed save is only reported through MessageSender; the values stay usable in
			// memory for this instance.
			util.exception("Config File Save : Error [createConfig] on " + main.cpfad);
		}
	}
	
	public String getString(String pfad)
	{
		// Returns null when the path is absent, and callers pass that result straight on as a
		// message template.
		return config.getString(pfad);
	}
	
	public boolean getBoolean(String pfad)
	{
		// Bukkit returns false for a path that is missing or not a boolean, so a feature whose
		// enable key is absent counts as switched off.
		return config.getBoolean(pfad);
	}
	
	public File getCustomConfig() {
        return new File(main.cpfad);
	}

	public void reloadConfig() {
		// Replaces the whole configuration object with a fresh read of the file, dropping defaults
		// that were added in memory but never saved.
		config = YamlConfiguration.loadConfiguration(getCustomConfig());
	}
	
	public void saveConfig() {
        try {
			config.save(main.cpfad);
		} catch (IOException e) {
			util.exception("Config File Save : Error [createConfig] on " + main.cpfad);
		}
	}
}
