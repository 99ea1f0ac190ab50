/*
 * Plugin entry point: enabling it creates the ConfigManager, which prepares the data folder and
 * options.yml, and then routes the warn command to WarnCommand.
 */
package io.quarito;

import io.quarito.commands.WarnCommand;
import io.quarito.config.ConfigManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Warn extends JavaPlugin {

    private ConfigManager configManager;

    public void onEnable() {
        configManager = new ConfigManager(this);
        getCommand("warn").setExecutor(new WarnCommand(this));
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

}
