// Bukkit API stand-in (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

import standin.Server;

/** Takes its data folder and commands from the server that loads it. */
public abstract class JavaPlugin {
	private final File configFile = new File(Server.loadingFolder, "config.yml");
	private final Map<String, PluginCommand> commands = Server.loadingCommands;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Copies the jar's config.yml to the data folder when none is there. */
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// A missing file throws here; Bukkit gives an empty config with the jar's defaults.
			try (Reader in = Files.newBufferedReader(configFile.toPath())) {
				config = new FileConfiguration(new Yaml().load(in));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
