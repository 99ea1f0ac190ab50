/*
 * Runs the Warn plug-in end to end through the stub host: each test enables it on a fresh
 * temporary folder with Steve and Alex online, types command lines as a named sender, and checks
 * the messages every sender collected. Editing options.yml between commands shows the plug-in
 * rereading its options per command.
 */
package io.quarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import host.Host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job as the host runs it: the plug-in enabled from plugin.yml, then commands typed to it. */
public class WarnTest {

    /**
     * Player messages start with this under the default prefix; the console reply does not.
     */
    private static final String PREFIX = "§6Warn§8: ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Warn plugin;
    private Path options;
    /**
     * Steve holds both warn permissions, so only he may warn and get staff notices; Alex holds
     * none.
     */
    private Player steve = new Player("Steve", "warn.player", "warn.alert");
    private Player alex = new Player("Alex");

    @Before
    public void enable() throws Exception {
        // The online list is static, so players left from earlier tests, found first by name, must
        // be dropped.
        Bukkit.getOnlinePlayers().clear();
        Bukkit.getOnlinePlayers().addAll(List.of(steve, alex));
        plugin = (Warn) Host.enable(folder.getRoot());
        options = plugin.getDataFolder().toPath().resolve("options.yml");
    }

    private void run(String line) {
        Host.dispatch(plugin, line);
    }

    private void option(String key, String value) throws Exception {
        // Replaces the whole line of that key with the raw YAML value, so a value starting with &
        // must be quoted or YAML reads an anchor.
        Files.writeString(options, Files.readString(options).replaceAll("(?m)^" + key + ":.*$", key + ": " + value));
    }

    @Test
    public void enableWritesDefaultsOnce() throws Exception {
        List<String> lines = Files.readAllLines(options);
        assertEquals(9, lines.size());
        assertEquals("broadcast-all: true", lines.get(8));
        // A second enable must leave an existing file alone, even one missing most keys.
        Files.writeString(options, "prefix: x\n");
        Host.enable(folder.getRoot());
        assertEquals("prefix: x\n", Files.readString(options));
        // Lookup ignores case; an unknown name gives null.
        assertEquals("options.yml", plugin.getConfigManager().getConfig("OPTIONS.yml").getName());
        assertNull(plugin.getConfigManager().getConfig("other.yml"));
    }

    @Test
    public void warnReachesTargetAndStaff() throws Exception {
        // Alex gets the personal warning and then, as broadcast-all is on, the notice, while Steve
        // gets just the notice.
        run("Steve /warn alex spam in chat");
        String notice = PREFIX + "§7Steve has warned Alex for spam in chat!";
        assertEquals(List.of(PREFIX + "§7Steve has warned you for spam in chat!", notice), alex.getReceived());
        assertEquals(List.of(notice), steve.getReceived());
        option("broadcast-all", "false");
        // With broadcast-all off only warn.alert holders get the notice: Alex goes from 2 to 3,
        // Steve from 1 to 2.
        run("Steve /warn Alex spam");
        assertEquals(3, alex.getReceived().size());
        assertEquals(2, steve.getReceived().size());
    }

    @Test
    public void missingReasonGivesUsage() {
        run("Steve /warn Alex");
        run("Steve /warn");
        String usage = PREFIX + "§cUsage: /warn <player> <reason>";
        // Only the plug-in's usage text arrives, never the host's "/warn" fallback, so the
        // executor returned true both times.
        assertEquals(List.of(usage, usage), steve.getReceived());
        assertEquals(List.of(), alex.getReceived());
    }

    @Test
    public void withoutPermissionNothingIsSent() {
        run("Alex /warn Steve spam");
        assertEquals(List.of(PREFIX + "§cYou do not have permission to do this!"), alex.getReceived());
        assertEquals(List.of(), steve.getReceived());
    }

    @Test
    public void unknownPlayerIsNamed() {
        run("Steve /warn Herobrine spam");
        assertEquals(List.of(PREFIX + "§7Could not find player Herobrine!"), steve.getReceived());
    }

    @Test
    public void selfWarnFollowsOption() throws Exception {
        option("allow-warn-self", "false");
        run("Steve /warn Steve test");
        assertEquals(List.of(PREFIX + "§cYou cannot warn yourself!"), steve.getReceived());
        option("allow-warn-self", "true");
        run("Steve /warn Steve test");
        // Index 1 follows the earlier refusal at index 0.
        assertEquals(PREFIX + "§7Steve has warned you for test!", steve.getReceived().get(1));
    }

    @Test
    public void consoleCannotWarn() {
        run("console /warn Alex spam");
        // CONSOLE is shared across all tests, so index 0 is its first message of the whole run.
        assertEquals("§cConsole support will be added soon!", Host.CONSOLE.getReceived().get(0));
        assertEquals(List.of(), alex.getReceived());
    }

    @Test
    public void optionEditsShowInNextCommand() throws Exception {
        option("prefix", "'&aNew'");
        run("Steve /warn Alex");
        option("prefix", "None");
        run("Steve /warn Alex");
        // The & code becomes § and a space is added after the prefix; the word None drops the
        // prefix entirely.
        assertEquals(List.of("§aNew §cUsage: /warn <player> <reason>", "§cUsage: /warn <player> <reason>"), steve.getReceived());
    }

}
