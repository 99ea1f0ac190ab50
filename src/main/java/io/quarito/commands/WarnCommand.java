/*
 * Handles /warn by rereading options.yml on each call and checking that the sender is a player
 * holding warn.player. It then resolves the online target by exact name and joins the remaining
 * arguments into a reason. The target receives a personal message, and a staff notice goes either
 * to every online player or only to warn.alert holders, depending on broadcast-all. Every message
 * is colour-translated from & codes and prefixed unless prefix is "None".
 */
package io.quarito.commands;

import io.quarito.Warn;
import io.quarito.config.Config;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarnCommand implements CommandExecutor {

    private Warn warn;

    public WarnCommand(Warn warn) {
        this.warn = warn;
    }

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        // The file is read fresh on every command, so edits to options.yml apply on the next use
        // without a reload.
        final Config serverConfig = new Config(new File(warn.getDataFolder(), "options.yml"));
        serverConfig.load();
        String prefix = ChatColor.translateAlternateColorCodes('&', serverConfig.getConfig().getString("prefix"));
        String usage = ChatColor.translateAlternateColorCodes('&', serverConfig.getConfig().getString("usage"));
        String noperm = ChatColor.translateAlternateColorCodes('&', serverConfig.getConfig().getString("no-perm"));
        boolean bcAll = serverConfig.getConfig().getBoolean("broadcast-all");
        if (s instanceof Player) {
            Player p = (Player) s;
            if (p.hasPermission("warn.player")) {
                // At least a target name and one reason word are required; for example, "/warn
                // Steve" gives one argument and only shows the usage text.
                if (args.length < 2) {
                    // A prefix set to exactly "None" is dropped entirely; any other prefix is
                    // followed by one space.
                    p.sendMessage((prefix.equals("None") ? "" : prefix + " ") + usage);
                } else {
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target != null) {
                        if (target.getName() == p.getName()) {
                            // The self-warn check runs only when the names match; the defaults
                            // ConfigManager writes set allow-warn-self to true.
                            boolean selfWarn = serverConfig.getConfig().getBoolean("allow-warn-self");
                            if (!selfWarn) {
                                p.sendMessage((prefix.equals("None") ? "" : prefix + " ") + ChatColor.translateAlternateColorCodes('&', serverConfig.getConfig().getString("cant-warn-self")));
                                return true;
                            }
                        }
                        // This joins args[1] onward with single spaces, so ["Steve","spam","chat"]
                        // yields "spam chat".
                        StringBuilder builder = new StringBuilder();
                        for (int i = 1; i < args.length; i++) {
                            builder.append(args[i]);
                            if (i != args.length - 1) {
                                builder.append(" ");
                            }
                        }
                        String reason = builder.toString();
                        // Placeholders are replaced before colour translation, so & codes typed
                        // inside the reason are coloured too.
                        String messageToWarnedPlayer = ChatColor.translateAlternateColorCodes('&', serverConfig.getConfig().getString("warn-recieve")
                                .replace("{Warner}", p.getName()).replace("{Reason}", reason));
                        String messageToStaff = ChatColor.translateAlternateColorCodes('&', serverConfig.getConfig().getString("warn-notify-staff")
                                .replace("{Warner}", p.getName()).replace("{Player}", target.getName()).replace("{Reason}", reason));
                        target.sendMessage((prefix.equals("None") ? "" : prefix + " ") + messageToWarnedPlayer);
                        // With broadcast-all false, only warn.alert holders are notified; with
                        // true, every online player receives the staff text, including the warner
                        // and the target.
                        if (!bcAll) {
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                if (player.hasPermission("warn.alert")) {
                                    player.sendMessage((prefix.equals("None") ? "" : prefix + " ") + messageToStaff);
                                }
                            }
                        } else {
                            for (Player player : Bukkit.getOnlinePlayers()) {
                                player.sendMessage((prefix.equals("None") ? "" : prefix + " ") + messageToStaff);
                            }
                        }
                    } else {
                        // {Arg} is the name exactly as typed, because no online player matched it.
                        String noPlayer = ChatColor.translateAlternateColorCodes('&', serverConfig.getConfig().getString("player-not-found").replace("{Arg}", args[0]));
                        p.sendMessage((prefix.equals("None") ? "" : prefix + " ") + noPlayer);
                    }
                }
            } else {
                p.sendMessage((prefix.equals("None") ? "" : prefix + " ") + noperm);
            }
        } else {
            s.sendMessage(ChatColor.RED + "Console support will be added soon!");
        }
        // Returning true in every branch keeps Bukkit from also printing the command's registered
        // usage.
        return true;
    }

}
