/*
 * Wraps one YAML file: load parses it into a fresh configuration, getConfig hands that out for
 * edits, and save writes it back.
 */
package io.quarito.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Represents one YAML file, such as options.yml
 *
 * @see ConfigManager
 */
public class Config {

    private File file;
    private YamlConfiguration config;

    public Config(File file) {
        this.file = file;
    }

    public void load() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Needs load first, since config stays null until then; a failed write only prints the stack
     * trace.
     */
    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public YamlConfiguration getConfig() {
        return config;
    }

    public String getName() {
        return file.getName();
    }

}
