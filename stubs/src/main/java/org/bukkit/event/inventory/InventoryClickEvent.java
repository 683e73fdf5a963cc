// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: a click on a slot of the open view, the menu's slots first, then the player's own.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final InventoryView view;
	private final Player player;
	private final Inventory clicked;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, Player player, int rawSlot) {
		this.view = view;
		this.player = player;
		int top = view.getTopInventory().getSize();
		clicked = rawSlot < top ? view.getTopInventory() : view.getBottomInventory();
		slot = rawSlot < top ? rawSlot : rawSlot - top;
	}

	public InventoryView getView() {
		return view;
	}

	public Player getWhoClicked() {
		return player;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
