// Bukkit API stand-in (see README).
package org.bukkit.command;

public abstract class Command {
}
