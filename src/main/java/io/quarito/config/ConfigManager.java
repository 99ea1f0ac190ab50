package io.quarito.config;

import io.quarito.Warn;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a configuration system
 *
 * @see Config
 */
public class ConfigManager {

    private Set<Config> configs;

    /**
     * @param warn Warn instance
     * @see Warn
     */

    public ConfigManager(Warn warn) {
        // mkdir creates only the last folder of the path, and its result is not checked.
        if (!warn.getDataFolder().exists()) {
            warn.getDataFolder().mkdir();
        }
        this.configs = new HashSet<>();
        this.populate(warn);
    }

    /**
     * Loads options.yml, writes the default values if it has none, and registers it.
     *
     * @param warn Warn instance
     * @see Warn
     */

    public void populate(Warn warn) {
        final Config serverConfig = new Config(new File(warn.getDataFolder(), "options.yml"));
        serverConfig.load();

        // Defaults are written only when "prefix" is absent, so a file that has prefix but lacks
        // other keys is left as it is.
        if (!serverConfig.getConfig().contains("prefix")) {
            serverConfig.getConfig().set("prefix", "&6Warn&8:");
            serverConfig.getConfig().set("warn-recieve", "&7{Warner} has warned you for {Reason}!");
            serverConfig.getConfig().set("warn-notify-staff", "&7{Warner} has warned {Player} for {Reason}!");
            serverConfig.getConfig().set("usage", "&cUsage: /warn <player> <reason>");
            serverConfig.getConfig().set("no-perm", "&cYou do not have permission to do this!");
            serverConfig.getConfig().set("player-not-found", "&7Could not find player {Arg}!");
            serverConfig.getConfig().set("cant-warn-self", "&cYou cannot warn yourself!");
            serverConfig.getConfig().set("allow-warn-self", true);
            serverConfig.getConfig().set("broadcast-all", true);
            serverConfig.save();
        }

        // Configs are kept in a HashSet, so getConfig returns the first name match in that set's
        // iteration order.
        configs.add(serverConfig);

    }

    /**
     * @return the registered configs
     */

    public Set<Config> getConfigs(){
        return configs;
    }

    /**
     * @param name config name, compared ignoring case
     * @return the matching config, or null if none matches
     * @see Config
     */

    public Config getConfig(String name){
        // Linear scan over every registered config; null is returned when no name matches.
        for (Config c : getConfigs()){
            if (c.getName().equalsIgnoreCase(name)){
                return c;
            }
        }
        return null;
    }

}
