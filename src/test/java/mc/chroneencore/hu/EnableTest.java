/*
 * Checks enabling and disabling: the banner printed on each, config.yml copied unchanged from the
 * jar into the data folder, and bStats starting unless metrics is set to false.
 */
package mc.chroneencore.hu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest {
	@Test
	void enableAndDisablePrintTheBanner() throws Exception {
		start();
		assertTrue(printed("§cFile: §eChroneenCore"));
		assertTrue(printed("§cVersion: §e1.0"));
		assertEquals(Files.readString(new File("target/classes/config.yml").toPath()), Files.readString(configFile().toPath()));
		run("chroneencore");
		assertTrue(printed(text("Használat")));
		// Clearing the output first means the Main banner line found next can only come from
		// disabling.
		server.output.clear();
		server.stop();
		assertTrue(printed("§cMain: §emc.chroneencore.hu.Main"));
	}

	@Test
	void metricsStartByDefault() throws Exception {
		start();
		assertTrue(new File(plugins, "bStats/config.yml").isFile());
	}

	@Test
	void metricsOffKeepsTheEditedConfig() throws Exception {
		start("metrics: false");
		assertFalse(new File(plugins, "bStats").exists());
		// Enabling leaves the written file as it is, without the jar's other settings.
		assertEquals("metrics: false\n", Files.readString(configFile().toPath()));
	}
}
