// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: a player on the server; what the player gets is printed.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final InetSocketAddress address;
	private final Set<String> permissions;
	private boolean op;
	private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "");
	private InventoryView view;

	public Player(Server server, String name, InetSocketAddress address, boolean op, Set<String> permissions) {
		this.server = server;
		this.name = name;
		this.address = address;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public boolean isOnline() {
		return server.getPlayerExact(name) == this;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission. */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are ignored; this stub only prints the sound's name.
		server.print("[" + name + "] sound " + sound);
	}

	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(inventory, this.inventory);
		server.print("[" + name + "] opened " + view.getTitle() + " (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				server.print("[" + name + "]   " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
		return view;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Gives null when no view is open, unlike Bukkit, where a player always has a view, their own
	 * crafting view when nothing else is open.
	 */
	public InventoryView getOpenInventory() {
		return view;
	}

	public void closeInventory() {
		view = null;
		server.print("[" + name + "] closed the inventory");
	}

	/** The stand-in has no client to send the inventory to again. */
	public void updateInventory() {
	}
}
