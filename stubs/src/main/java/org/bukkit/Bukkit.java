// Bukkit API stand-in (see README).
package org.bukkit;

import org.bukkit.entity.Player;

import standin.Server;

public final class Bukkit {
	/** The online player of that name, ignoring case; null when none. */
	public static Player getPlayerExact(String name) {
		return Server.player(name);
	}
}
