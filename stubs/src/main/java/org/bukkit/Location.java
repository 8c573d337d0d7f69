// Bukkit API stand-in (see README).
package org.bukkit;

/**
 * This holds no world or coordinates, unlike Bukkit's Location.
 */
public class Location {
}
