// Stand-in for the Bukkit API, not Bukkit: the server console, printing to standard output.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new CopyOnWriteArrayList<>();

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message.replaceAll("\u00A7.", ""));
    }

    public List<String> getMessages() {
        return messages;
    }
}
