// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Hands the command to the executor that the plug-in registered. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Skips Bukkit's permission check and error wrapping.
        return executor.onCommand(sender, this, label, args);
    }

}
