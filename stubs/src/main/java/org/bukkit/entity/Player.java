// Stand-in for the Bukkit API, not Bukkit: a player with permissions, hands and received messages.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    // As a permissions plug-in would grant it
    public void addPermission(String node) {
        permissions.add(node);
    }

    // No node is ever set false here, so an op has every node
    public boolean hasPermission(String node) {
        // In Bukkit an op lacks nodes whose default is false; here an op has all.
        return permissions.contains(node) || op;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message.replaceAll("\u00A7.", ""));
    }

    public List<String> getMessages() {
        return messages;
    }
}
