/*
 * Tests logins: a second login under an online player's name, in any letter case, is kicked and
 * reported; on join, ops lose op when AntiOp is on, and staff-notify holders get an info message
 * and a sound, with AuthMe both off and on.
 */
package mc.chroneencore.hu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class JoinTest extends PluginTest {
	@Test
	void secondLoginIsRefusedAndReported() throws Exception {
		start();
		// ALICE and Dave differ from online players only in letter case and are still kicked;
		// carol is a new name and joins.
		run("join alice chroneencore.notify", "join admin chroneencore.admin.notify", "join dave", "join ALICE", "join Dave", "join carol");
		assertTrue(printed("ALICE was kicked: " + text("Kick")));
		assertTrue(printed("Dave was kicked: " + text("Kick")));
		assertTrue(printed("[alice] " + text("Valaki-csatlakozott-a-karaktereddel")));
		String alert = text("Account-hack-alert").replace("%cím%", "/127.0.0.1").replace("%ember%", "alice");
		assertTrue(printed("[admin] " + alert));
		// Two logins were kicked, yet admin gets just one line, the alert about alice.
		assertEquals(1, server.output.stream().filter(line -> line.startsWith("[admin]")).count());
		assertTrue(printed("carol joined the game"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"AuthMe: false", "AuthMe: true"})
	void joinTakesOpAndNotifiesStaff(String mode) throws Exception {
		start(mode, "AntiOp: true");
		run("join bob op", "join staff chroneencore.staff.notify", "join eve");
		assertFalse(server.getPlayerExact("bob").isOp());
		assertTrue(printed("[staff] " + text("Account-info").replace("%ember%", "staff").replace("%cím%", "/127.0.0.1:0")));
		assertTrue(printed("[staff] sound ENTITY_ENDER_DRAGON_GROWL"));
		assertFalse(server.output.stream().anyMatch(line -> line.startsWith("[eve]")));
	}

	@ParameterizedTest
	@ValueSource(strings = {"AuthMe: false", "AuthMe: true"})
	void opStaysWithoutAntiOp(String mode) throws Exception {
		start(mode);
		run("join bob op");
		assertTrue(server.getPlayerExact("bob").isOp());
	}
}
