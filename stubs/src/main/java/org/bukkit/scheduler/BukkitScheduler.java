// Stand-in of the Minecraft server (Bukkit API), written for this plug-in.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	BukkitTask runTask(Plugin plugin, Runnable task);

	<T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task);
}
