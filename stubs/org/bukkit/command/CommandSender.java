// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

    private final String name;
    private final List<String> received = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Keeps the message and prints it with the receiver's name, as a server's chat shows it. */
    public void sendMessage(String message) {
        received.add(message);
        System.out.println(name + ": " + message);
    }

    public List<String> getReceived() {
        return received;
    }

}
