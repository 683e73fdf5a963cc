/*
 * Runs the chroneencore command from console lines and checks each reply against the shipped
 * config.yml texts, with "[name] " before what a player gets and nothing before the console's. ALL
 * joins bob with the use, help, reload and antiop permissions, so the tests vary only the
 * arguments and the other players. Each test starts afresh in its own temporary plugins folder, so
 * saved values don't carry over.
 */
package mc.chroneencore.hu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {
	static final String ALL = "join bob chroneencore.use chroneencore.help chroneencore.reload chroneencore.antiop";

	@Test
	void commandAnswersUsageAndRefusals() throws Exception {
		start();
		// The console gets the Használat text for the bare command and Játékosnak-kell-lenni for
		// help; eve, joined with no permissions, gets Játékosnak-nem-létezik, and an unknown
		// subcommand gets Szintaxis.
		run(ALL, "join eve", "chroneencore", "chroneencore help", "as bob chroneencore", "as eve chroneencore help", "as bob chroneencore nincs");
		assertTrue(printed(text("Használat")));
		assertTrue(printed(text("Játékosnak-kell-lenni")));
		assertTrue(printed("[bob] " + text("Használat")));
		assertTrue(printed("[eve] " + text("Játékosnak-nem-létezik")));
		assertTrue(printed("[bob] " + text("Szintaxis")));
	}

	@Test
	void helpListsTheCommandsWithTheVersion() throws Exception {
		start();
		// One word too many after help gives the usage text instead of the list, and amy, holding
		// only chroneencore.use, gets Nincs-hozzáférésed.
		run(ALL, "join amy chroneencore.use", "as bob chroneencore help", "as bob chroneencore help x", "as amy chroneencore help");
		assertTrue(printed("[bob] " + text("Parancsok-kilistázása").replace("%ver%", "1.0")));
		assertTrue(printed("[bob] " + text("Használat")));
		assertTrue(printed("[amy] " + text("Nincs-hozzáférésed")));
	}

	@Test
	void reloadRereadsTheConfigFile() throws Exception {
		start();
		// The file is edited before the reload, so the edited reply can only come from reading
		// config.yml again from disk.
		Files.writeString(configFile().toPath(), Files.readString(configFile().toPath()).replace("A konfiguráció újratöltve!", "Kész!"));
		run(ALL, "join amy chroneencore.use", "as bob chroneencore reload", "as bob chroneencore reload x", "as amy chroneencore reload");
		assertTrue(printed("[bob] §aKész! §7(v1.0)"));
		assertTrue(printed("[bob] " + text("Reload-használata")));
		assertTrue(printed("[amy] " + text("Nincs-hozzáférésed")));
	}

	@Test
	void antiopSavesTheValue() throws Exception {
		start();
		// The uppercase TRUE is accepted and reported as true.
		run(ALL, "as bob chroneencore antiop TRUE", "as bob chroneencore reload");
		assertTrue(printed("[bob] " + text("Érték-sikeresen-beállítva").replace("%érték%", "true")));
		assertTrue(Main.getInstance().getConfig().getBoolean("AntiOp"));
		run("as bob chroneencore antiop false");
		assertTrue(Files.readString(configFile().toPath()).contains("AntiOp: false"));
	}

	@Test
	void antiopRefusesWrongInput() throws Exception {
		start();
		run(ALL, "join amy chroneencore.use", "as bob chroneencore antiop igen", "as bob chroneencore antiop", "as amy chroneencore antiop true");
		assertTrue(printed("[bob] " + text("Nem-található-érték")));
		assertTrue(printed("[bob] " + text("Értékek-használata")));
		assertTrue(printed("[amy] " + text("Nincs-hozzáférésed")));
		assertFalse(Main.getInstance().getConfig().getBoolean("AntiOp"));
	}

	@Test
	void antiopIsOffWithoutCommands() throws Exception {
		// Only this setting is written; the rest come from the jar's config.yml.
		start("Commands: false");
		run(ALL, "as bob chroneencore antiop true");
		assertTrue(printed("[bob] " + text("Szintaxis")));
		assertFalse(Main.getInstance().getConfig().getBoolean("AntiOp"));
	}

	@Test
	void tabCompletesSubcommandsAndValues() throws Exception {
		start();
		run(ALL);
		// The trailing space leaves an empty last word that every subcommand matches; "ME" is
		// lowercased and matches only menu, and help takes no second word, so the last list is
		// empty.
		assertEquals(List.of("antiop", "reload", "menu", "help"), server.tabComplete(server.getPlayerExact("bob"), "chroneencore "));
		assertEquals(List.of("menu"), server.tabComplete(server.getPlayerExact("bob"), "chroneencore ME"));
		assertEquals(List.of("false"), server.tabComplete(server.getPlayerExact("bob"), "chroneencore antiop f"));
		assertEquals(List.of(), server.tabComplete(server.getPlayerExact("bob"), "chroneencore help "));
	}
}
