// Bukkit API stand-in (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Only three of Bukkit's many Player methods are declared here.
 */
public interface Player extends CommandSender {
	PlayerInventory getInventory();

	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
