// Stand-in for the Bukkit API, not Bukkit: who sends a command and gets messages.
package org.bukkit.command;

import java.util.List;

public interface CommandSender {
    void sendMessage(String message);

    // Stand-in only: every message this sender was sent
    List<String> getMessages();
}
