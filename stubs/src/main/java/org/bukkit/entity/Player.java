// Stand-in for the Bukkit API, which no registry serves: only the members that the plug-ins call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {

	String getDisplayName();

	void kickPlayer(String message);

	boolean performCommand(String command);

	Player getKiller();
}
