// Stand-in for the Bukkit API, not Bukkit: a command that a plug-in's plugin.yml declares.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
    private final JavaPlugin plugin;
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, JavaPlugin plugin, String usage) {
        super(name);
        this.plugin = plugin;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // A disabled plug-in's command is refused; false from the executor shows the usage
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit throws a CommandException here instead of sending a message.
        if (!plugin.isEnabled()) {
            sender.sendMessage("Cannot run /" + label + ": " + plugin.getDescription().getName() + " is disabled");
            return false;
        }
        if (!executor.onCommand(sender, this, label, args) && !usage.isEmpty()) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return true;
    }
}
