/*
 * Base class for the tests: run feeds a script to StandInServer.run in a JUnit temporary folder
 * and returns all printed output, while the other helpers write files there, read YAML back and
 * search the output. A Runnable in the script runs when the server asks for its next line, so it
 * acts between its neighbours.
 */
package de.cyvito;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Runs the plugin from plugin.yml on the stand-in server in a temporary folder. */
public abstract class StandInRun {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Types each String as a console line and runs each Runnable between them; returns the output. */
	protected String run(Object... lines) throws Exception {
		Iterator<Object> next = Arrays.asList(lines).iterator();
		// The server only calls readLine, so the empty StringReader is never read; null after the
		// last item ends the server's loop.
		BufferedReader in = new BufferedReader(new StringReader("")) {
			@Override
			public String readLine() {
				while (next.hasNext()) {
					Object line = next.next();
					if (line instanceof String) {
						return (String) line;
					}
					((Runnable) line).run();
				}
				return null;
			}
		};
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream console = System.out;
		try {
			StandInServer.run(folder.getRoot(), in, new PrintStream(bytes, true, "UTF-8"));
		} finally {
			// StandInServer.run redirects System.out, so it is put back here even when the run
			// fails.
			System.setOut(console);
		}
		return bytes.toString("UTF-8");
	}

	protected Runnable write(String path, String text) {
		return () -> {
			try {
				File file = new File(folder.getRoot(), path);
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		};
	}

	protected YamlConfiguration yaml(String path) {
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), path));
	}

	protected static void assertHas(String out, String expected) {
		assertTrue(out, out.contains(expected));
	}

	protected static int count(String out, String line) {
		// With limit -1 trailing empty pieces are kept, so n hits give n+1 pieces: "a x b x" split
		// on "x" gives three pieces, a count of 2.
		return out.split(java.util.regex.Pattern.quote(line), -1).length - 1;
	}
}
