// Stand-in of the Minecraft server (Bukkit API), written for this plug-in.
package org.bukkit.event;

public interface Listener {
}
