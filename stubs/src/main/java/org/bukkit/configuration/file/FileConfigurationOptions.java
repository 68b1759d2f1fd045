// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	String header;
	boolean copyDefaults;

	// Written above the values as # lines.
	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}

	// With true, save writes every default that the file doesn't hold.
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
