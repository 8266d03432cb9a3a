/*
 * Drives the MuteIt plugin in an in-process Server under a fresh temporary folder, feeding lines
 * like "perm NAME NODE", "NAME: /muteit args" or "NAME: text". run captures what they print, and
 * the tests compare that output, or config.yml, with the expected text.
 */
package de.cyrovan.muteit;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MuteItTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Server server;
	Path config;

	@Before
	public void start() throws Exception {
		// The constructor already runs the plugin's onEnable, before any test body writes
		// config.yml.
		server = new Server(tmp.getRoot().toPath());
		config = server.dataFolder.resolve("config.yml");
	}

	String run(String... lines) throws Exception {
		var out = new ByteArrayOutputStream();
		// System.out is replaced on each call, so the returned text holds only output from these
		// lines.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		for(String l : lines) server.console(l);
		return out.toString("UTF-8");
	}

	@Test
	public void enablingKeepsValuesAndWritesDefaults() throws Exception {
		Files.writeString(config, "muteit.muted-message: x\n");
		// Re-enabling over this file keeps its key first and appends the missing defaults.
		start();
		assertEquals("muteit.muted-message: x\nmuteit.muted: 'false'\nmuteit.mute-message: '&aThe chat was muted by %player'\nmuteit.unmute-message: '&aThe chat was unmuted by %player'\n", Files.readString(config));
	}

	@Test
	public void muteTogglesWithPermission() throws Exception {
		assertEquals("[Alex] §6[MuteIt] §aThe chat was muted by Alex\n", run("perm Alex muteit.mute", "Alex: /muteit"));
		assertTrue(Files.readString(config).contains("muted: 'true'"));
		assertEquals("[Alex] §6[MuteIt] §aThe chat was unmuted by Alex\n", run("Alex: /muteit"));
		assertTrue(run("Steve: /muteit").contains("permission to mute/unmute"));
		assertTrue(Files.readString(config).contains("muted: 'false'"));
	}

	@Test
	public void infoOrUsage() throws Exception {
		String info = run("CONSOLE: /muteit info");
		assertTrue(info.contains("- v1.0\n"));
		assertEquals(info, run("Steve: /muteit help").replace("[Steve] ", ""));
		// For an op, help yields the usage line, which the server prints when onCommand returns
		// false.
		assertEquals("[Alex] /muteit [info|reload]\n", run("op Alex", "Alex: /muteit help"));
	}

	@Test
	public void reloadNeedsPermission() throws Exception {
		Files.writeString(config, "muteit.muted: 'true'\nmuteit.muted-message: m\n");
		assertTrue(run("Steve: /muteit reload", "Steve: hi").endsWith("permission to reload the config!\n[Steve] <Steve> hi\n"));
		// After Alex's reload, the file's muted flag and message take effect.
		assertTrue(run("perm Alex muteit.reload", "Alex: /muteit reload", "Steve: hi").endsWith("Config reloaded!\n[Steve] §6[MuteIt] m\n"));
	}

	@Test
	public void chatBlockedWhileMuted() throws Exception {
		// Steve chats first so he receives later broadcasts, and the console passes every
		// permission check.
		run("perm Chris muteit.chat", "Steve: hi", "CONSOLE: /muteit");
		assertEquals("[Steve] §6[MuteIt] §cThe chat is currently muted!\n", run("Steve: hi"));
		assertTrue(run("Chris: hi").contains("[Steve] <Chris> hi"));
	}

}
