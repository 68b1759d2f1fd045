// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit.plugin;

// What the server read from the plug-in's plugin.yml.
public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String description;

	public PluginDescriptionFile(String name, String version, String description) {
		this.name = name;
		this.version = version;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getDescription() {
		return description;
	}
}
