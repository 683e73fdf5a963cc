/*
 * Removes operator status from every joining player whenever the AntiOp config flag is true,
 * without checking login state.
 */
package mc.chroneencore.hu.event;

import mc.chroneencore.hu.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FixJoin implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
        // A missing AntiOp key reads as false, so operators keep op.
        if (Main.getInstance().getConfig().getBoolean("AntiOp")) {
            Player p = e.getPlayer();
            p.setOp(false);

        }
    }
}
