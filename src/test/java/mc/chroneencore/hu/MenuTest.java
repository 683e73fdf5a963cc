/*
 * Tests the settings menu that "chroneencore menu" opens: its title, layout and buttons, what the
 * clicks on slots 22, 29, 33 and 49 do, and which clicks are cancelled. BOB holds the use, menu,
 * reload and antiop permissions, while amy holds only some of them.
 */
package mc.chroneencore.hu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenuTest extends PluginTest {
	static final String BOB = "join bob chroneencore.use chroneencore.menu chroneencore.reload chroneencore.antiop";

	@Test
	void menuOpensWithItsItems() throws Exception {
		start();
		// An extra word after menu gives the usage text, and amy, without chroneencore.menu, is
		// refused.
		run(BOB, "join amy chroneencore.use", "as bob chroneencore menu", "as bob chroneencore menu x", "as amy chroneencore menu");
		assertTrue(printed("[bob] " + text("Védelem-beállítási-menü.Menü-üzenet")));
		assertTrue(printed("[bob] sound BLOCK_CHEST_OPEN"));
		assertTrue(printed("[bob] " + text("Menü-használata")));
		assertTrue(printed("[amy] " + text("Nincs-hozzáférésed")));
		assertEquals("§e● §6Védelem beállítások", server.getPlayerExact("bob").getOpenInventory().getTitle());
		Inventory menu = server.getPlayerExact("bob").getOpenInventory().getTopInventory();
		assertEquals(54, menu.getSize());
		String panes = "";
		for (int slot = 0; slot < 54; slot++) {
			ItemStack item = menu.getItem(slot);
			if (item != null && item.getType() == Material.LEGACY_STAINED_GLASS_PANE && item.getItemMeta().getDisplayName().equals("§r")) {
				panes += slot + " ";
			}
		}
		// The border is the whole top row; 9, 10, 16 and 17; the edge slots of the next two rows;
		// 36, 39, 40, 41 and 44; and the bottom row except 49, where the close button sits.
		assertEquals("0 1 2 3 4 5 6 7 8 9 10 16 17 18 26 27 35 36 39 40 41 44 45 46 47 48 50 51 52 53 ", panes);
		assertEquals(Material.COMMAND_BLOCK, menu.getItem(22).getType());
		assertEquals("§7config.yml fájlt.", menu.getItem(22).getItemMeta().getLore().get(2));
		assertEquals(6, menu.getItem(29).getItemMeta().getLore().size());
		assertEquals("§aAntiOp bekapcsolása", menu.getItem(29).getItemMeta().getDisplayName());
		assertEquals("§cAntiOp kikapcsolása", menu.getItem(33).getItemMeta().getDisplayName());
		assertEquals("§cBezárás", menu.getItem(49).getItemMeta().getDisplayName());
	}

	@Test
	void menuClicksRunTheirCommands() throws Exception {
		start();
		// Slot 22 reloads and slot 29 switches AntiOp on; the click on 22 is reported as
		// cancelled.
		run(BOB, "as bob chroneencore menu", "click bob 22", "click bob 29");
		assertTrue(printed("[bob] " + text("Reload").replace("%version%", "1.0")));
		assertTrue(printed("[bob] sound ENTITY_PLAYER_LEVELUP"));
		assertTrue(printed("[bob] clicked slot 22, cancelled"));
		assertTrue(Main.getInstance().getConfig().getBoolean("AntiOp"));
		run("click bob 33");
		assertFalse(Main.getInstance().getConfig().getBoolean("AntiOp"));
		run("click bob 49");
		assertNull(server.getPlayerExact("bob").getOpenInventory());
		assertTrue(printed("[bob] sound UI_BUTTON_CLICK"));
	}

	@Test
	void otherClicksDoNothingElse() throws Exception {
		start();
		run("join amy chroneencore.use chroneencore.menu", "as amy chroneencore menu", "click amy 22");
		assertTrue(printed("[amy] " + text("Nincs-hozzáférésed")));
		Player amy = server.getPlayerExact("amy");
		amy.getInventory().setItem(22, new ItemStack(Material.COMMAND_BLOCK));
		// With the menu open, clicks on the pane at 0 and on the command block at raw slot 76
		// (slot 22 of amy's own inventory) are cancelled, while a click on the empty slot 11 is
		// not.
		assertTrue(server.click(amy, 0).isCancelled());
		assertFalse(server.click(amy, 11).isCancelled());
		assertTrue(server.click(amy, 54 + 22).isCancelled());
		amy.openInventory(Bukkit.createInventory(amy, 54, "Más"));
		amy.getOpenInventory().getTopInventory().setItem(22, new ItemStack(Material.COMMAND_BLOCK));
		// A command block at 22 of another 54-slot chest is not cancelled, so the menu is
		// recognised by more than its size and the item's slot.
		assertFalse(server.click(amy, 22).isCancelled());
		// Only one levelup sound appears, so the command blocks clicked outside the menu's top did
		// not each run the reload.
		assertEquals(1, server.output.stream().filter("[amy] sound ENTITY_PLAYER_LEVELUP"::equals).count());
	}
}
