// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {

    private static final List<Player> online = new ArrayList<>();

    /** The online player of that whole name, ignoring case, or null. */
    public static Player getPlayerExact(String name) {
        for (Player player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** The online players; the host adds to it as players join. */
    public static List<Player> getOnlinePlayers() {
        // Mutable here; Bukkit's own is a read-only view.
        return online;
    }

}
