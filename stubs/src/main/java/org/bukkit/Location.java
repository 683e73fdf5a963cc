// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: a place in a world; the stand-in has no world, so it holds nothing.
package org.bukkit;

public class Location {
}
