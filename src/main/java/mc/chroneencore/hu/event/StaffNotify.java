/*
 * Sends each joining player who has the staff notify permission the configured Account-info
 * message, with their name and address filled in. It then plays an ender dragon growl at the
 * player's location, and makes no login check.
 */
package mc.chroneencore.hu.event;

import mc.chroneencore.hu.Main;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class StaffNotify implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
        Player p = e.getPlayer();

        if (p.hasPermission("chroneencore.staff.notify")) {
            // After color translation, '&' is swapped for '§'; %ember% becomes the name and %cím%
            // the address text, or "null" if getAddress returns null.
            p.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Account-info")).replace('&', '§').replace("%ember%",e.getPlayer().getName()).replace("%cím%",e.getPlayer().getAddress() + ""));
            p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 50, 50);
        }

    }


}
