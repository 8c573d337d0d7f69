/*
 * Checks the plug-in's fgive command end to end through standin.Server. Each test can copy the
 * test resource items.yml in as the plug-in's config.yml, puts Steve and Alex online, and loads
 * the plug-in from the test class path. It then runs command lines and compares the captured
 * standard output.
 */
package com.github.pelnebex.fileitemgive;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

class FgiveTest {
	@TempDir
	Path plugins;

	private Path config() {
		return plugins.resolve("FileItemGive/config.yml");
	}

	private Path resource(String name) throws Exception {
		return Paths.get(getClass().getResource(name).toURI());
	}

	/** Enables the plug-in, with the test's items.yml as its config.yml when own is true. */
	private void enable(boolean own) throws Exception {
		if (own) {
			Files.createDirectories(config().getParent());
			// REPLACE_EXISTING lets a later enable in the same test overwrite a config the plug-in
			// already wrote.
			Files.copy(resource("/items.yml"), config(), StandardCopyOption.REPLACE_EXISTING);
		}
		Server.online("Steve", "Alex");
		Server.load(getClass().getClassLoader(), plugins.toFile());
	}

	private static String console(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream system = System.out;
		// Dispatch prints to System.out, so this buffer catches every console and player line;
		// stack traces go to System.err and are not captured.
		System.setOut(new PrintStream(out, true));
		for (String line : lines) {
			Server.dispatch(line);
		}
		System.setOut(system);
		return out.toString();
	}

	@Test
	void enableWritesTheBundledConfigOnlyWhenNoneIsThere() throws Exception {
		enable(false);
		assertArrayEquals(Files.readAllBytes(resource("/config.yml")), Files.readAllBytes(config()));
		enable(true);
		assertTrue(console("fgive Steve stick").startsWith("Steve received STICK"));
	}

	@Test
	void consoleGivesTheConfiguredItemAndSound() throws Exception {
		enable(true);
		// Player names match ignoring case, so steve reaches Steve.
		assertEquals("Steve received IRON_SWORD name=§cTest §lBlade lore=[§7two, ten, §afifteen]"
				+ " enchants={DAMAGE_ALL=6, DURABILITY=4} flags=[HIDE_ENCHANTS, HIDE_UNBREAKABLE] unbreakable=true"
				+ " attributes=[GENERIC_ATTACK_SPEED 0.5 MULTIPLY_SCALAR_1 OFF_HAND (GENERIC_ATTACK_SPEED),"
				+ " GENERIC_ATTACK_DAMAGE 7.0 ADD_NUMBER HAND (GENERIC_ATTACK_DAMAGE)]\n"
				+ "Steve hears ENTITY_PLAYER_LEVELUP volume 0.5 pitch 2.0\n"
				+ "Alex received STICK name=null lore=[] enchants={} flags=[] unbreakable=false attributes=[]\n",
				console("fgive steve sword", "fgive Alex stick"));
	}

	@Test
	void aPlayerGetsTheUsageAndNoItem() throws Exception {
		enable(true);
		// The executor returns false for a player sender, so PluginCommand sends the usage with
		// <command> replaced by the label fgive.
		assertEquals("[to Steve] /fgive <player> <item>\n", console("Steve: fgive Steve sword"));
	}

	@Test
	void failuresReportAnErrorAndGiveNothing() throws Exception {
		enable(true);
		String error = "An internal error occurred while attempting to perform this command\n";
		// The first and third lines throw inside the command and get dispatch's generic error; the
		// offline name gets its own message.
		assertEquals(error + "Player Nobody is not online.\n" + error,
				console("fgive Steve", "fgive Nobody sword", "fgive Steve stone"));
	}
}
