/*
 * Writes the default config file if absent, then registers the fgive command executor.
 */
package com.github.pelnebex.fileitemgive;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    public void onEnable() {
        saveDefaultConfig();
        this.getCommand("fgive").setExecutor(new testcommand(this));
    	}
    public void onDisable() {

        }

	}
