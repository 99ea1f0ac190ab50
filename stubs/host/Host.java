// Stand-in for the Minecraft server: loads the plug-in and hands it typed commands.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Host {

    public static final CommandSender CONSOLE = new CommandSender("console");

    /** Arguments: the players to put online, as Steve=warn.player,warn.alert Alex. */
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = enable(new File("plugins"));
        for (String arg : args) {
            String[] parts = arg.split("[=,]");
            Bukkit.getOnlinePlayers().add(new Player(parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            dispatch(plugin, line);
        }
    }

    /** Creates the main class that plugin.yml names, with the data folder plugins/<name>, and enables it. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin enable(File plugins) throws Exception {
        Map<String, Object> description = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugins.mkdir();
        plugin.init(new File(plugins, (String) description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
        plugin.onEnable();
        return plugin;
    }

    /** Hands a line "sender /command args…" (sender console for the console) to the command's executor; on false the sender gets the usage, "/command". */
    public static void dispatch(JavaPlugin plugin, String line) {
        String[] words = line.trim().split("\\s+");
        CommandSender sender = words[0].equals("console") ? CONSOLE : Bukkit.getPlayerExact(words[0]);
        String label = words.length > 1 ? words[1].substring(1) : "";
        PluginCommand command = plugin.getCommand(label);
        if (sender != null && command != null) {
            if (!command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length))) {
                // Always "/label" here. Bukkit sends the usage from plugin.yml and falls back to
                // "/label" only when none is given.
                sender.sendMessage("/" + label);
            }
        } else if (!line.isBlank()) {
            System.out.println("Unknown sender or command: " + line);
        }
    }

}
