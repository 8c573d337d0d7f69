// Stand-in for a Minecraft server (see README): loads the jars in plugins/, takes its arguments as the
// online players and runs each line of standard input as a command.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {
	/** What the plug-in being loaded takes in its constructor. */
	public static File loadingFolder;
	public static Map<String, PluginCommand> loadingCommands;
	private static final Map<String, Player> players = new HashMap<>();
	private static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final List<JavaPlugin> plugins = new ArrayList<>();
	private static final CommandSender console = message -> System.out.println(message);

	public static void main(String[] args) throws Exception {
		online(args);
		File folder = new File("plugins");
		folder.mkdirs();
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			load(new URLClassLoader(new URL[] {jar.toURI().toURL()}), folder);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			dispatch(line);
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public static void online(String... names) {
		players.clear();
		for (String name : names) {
			players.put(name.toLowerCase(), new OnlinePlayer(name));
		}
	}

	public static Player player(String name) {
		return players.get(name.toLowerCase());
	}

	/** Enables the plug-in whose plugin.yml the loader holds, with its data folder in the given one. */
	@SuppressWarnings("unchecked")
	public static void load(ClassLoader loader, File folder) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		loadingFolder = new File(folder, (String) yml.get("name"));
		loadingCommands = new HashMap<>();
		((Map<String, Map<String, String>>) yml.getOrDefault("commands", new HashMap<>())).forEach((name, keys) -> {
			PluginCommand command = new PluginCommand(keys.get("usage"));
			loadingCommands.put(name, command);
			commands.put(name.toLowerCase(), command);
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).newInstance();
		plugins.add(plugin);
		plugin.onEnable();
		System.out.println(yml.get("name") + " " + yml.get("version") + " enabled");
	}

	/** Runs "command args" as the console, or "player: command args" as that online player. */
	public static void dispatch(String line) {
		int colon = line.indexOf(": ");
		CommandSender sender = colon > 0 ? player(line.substring(0, colon)) : console;
		String[] words = line.substring(colon + 1).trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (sender == null || command == null) {
			console.sendMessage(sender == null ? "No such player online" : "Unknown command");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	private static final class OnlinePlayer implements Player {
		private final String name;
		private int stacks;

		OnlinePlayer(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			System.out.println("[to " + name + "] " + message);
		}

		/** 36 stacks, printed as they are added; addItem returns those that did not fit. */
		public PlayerInventory getInventory() {
			return items -> {
				HashMap<Integer, ItemStack> left = new HashMap<>();
				for (int i = 0; i < items.length; i++) {
					// Each item takes a fresh slot until 36 are used; unlike Bukkit, nothing
					// merges into an existing stack of the same item.
					if (stacks < 36) {
						stacks++;
						System.out.println(name + " received " + items[i]);
					} else {
						left.put(i, items[i]);
					}
				}
				return left;
			};
		}

		public Location getLocation() {
			// Always a blank location, unlike Bukkit, where it is the player's position.
			return new Location();
		}

		public void playSound(Location location, Sound sound, float volume, float pitch) {
			System.out.println(name + " hears " + sound + " volume " + volume + " pitch " + pitch);
		}
	}
}
