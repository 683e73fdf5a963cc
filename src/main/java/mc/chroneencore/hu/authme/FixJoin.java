/*
 * Removes operator status from joining players while the AntiOp config flag is true. It also asks
 * the authentication plugin whether the player is logged in, but op is revoked either way.
 */
package mc.chroneencore.hu.authme;

import fr.xephi.authme.api.v3.AuthMeApi;

import mc.chroneencore.hu.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FixJoin implements Listener {
    /**
     * Resolved once when the listener is constructed and reused for every join event.
     */
    AuthMeApi auth = AuthMeApi.getInstance();
    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
        // Read from the in-memory config on each join rather than cached; a missing key reads as
        // false, so op is left alone.
        if (Main.getInstance().getConfig().getBoolean("AntiOp")) {
            Player p = e.getPlayer();
            // Operator status is removed whether or not the player is logged in
            if (auth.isAuthenticated(p)) {
                p.setOp(false);
            } else {
                p.setOp(false);
            }

        }
    }
}
