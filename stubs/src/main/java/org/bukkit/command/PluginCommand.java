// Bukkit API stand-in (see README).
package org.bukkit.command;

public final class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** When the executor returns false, the sender gets the usage. */
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// A null executor throws here; Bukkit falls back to the plug-in.
		if (!executor.onCommand(sender, this, commandLabel, args)) {
			sender.sendMessage(usage.replace("<command>", commandLabel));
		}
		return true;
	}
}
