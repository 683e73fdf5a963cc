// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: a task handed to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {
}
