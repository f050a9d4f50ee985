package me.QuavaLix.TomaHawk;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Starts a fresh stand-in server in a temporary folder and enables the plugin from target/classes,
 * as the server loads it from the jar. Main's shared maps and lists are cleared first.
 */
abstract class ServerTestBase {
	interface Step {
		void run() throws Exception;
	}

	@TempDir
	File dir;
	ConsoleServer server;
	/** What enabling printed. */
	String enabled;

	@BeforeEach
	void start() throws Exception {
		Main.enabled.clear();
		Main.entityids.clear();
		Main.durab.clear();
		server = new ConsoleServer(dir);
		enabled = capture(() -> server.load(new File("target/classes")));
	}

	/** Runs console lines and returns what the server printed. */
	String run(String... lines) throws Exception {
		return capture(() -> {
			for (String line : lines) {
				server.run(line);
			}
		});
	}

	String capture(Step step) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			step.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	Path file(String name) {
		return dir.toPath().resolve("plugins/TomaHawk/" + name);
	}

	/** Changes a file in the data folder on disk and reloads it with /threload. */
	void edit(String name, String from, String to) throws Exception {
		String text = Files.readString(file(name));
		assertTrue(text.contains(from), from);
		Files.writeString(file(name), text.replace(from, to));
		run("cmd console threload");
	}
}
