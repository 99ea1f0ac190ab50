// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final Set<String> permissions;

    public Player(String name, String... permissions) {
        super(name);
        this.permissions = Set.of(permissions);
    }

    /**
     * Only the names given at construction count; Bukkit also applies operator status and
     * permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

}
