// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

public final class Bukkit {

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return StandInServer.instance;
	}

	public static String getName() {
		return "StandIn";
	}

	public static String getVersion() {
		return "1.0";
	}

	public static String getBukkitVersion() {
		return "1.0";
	}

	public static List<World> getWorlds() {
		return List.of(StandInServer.instance.world);
	}

	public static int broadcastMessage(String message) {
		return StandInServer.instance.broadcast(message);
	}

	// A copy, so that players can be kicked while it is iterated.
	public static Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(StandInServer.instance.players.values());
	}

	public static void savePlayers() {
		System.out.println("Saved players");
	}

	public static void shutdown() {
		StandInServer.instance.running = false;
	}
}
