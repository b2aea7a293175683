// Stand-in for a Bukkit server, not Bukkit: loads a plug-in by its plugin.yml, holds one world and its
// players, dispatches commands and calls events. main() is its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike Bukkit, where Server is an interface, this is a concrete class that also loads the
 * plug-in and reads console lines.
 */
public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final World world = new World();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    // The server runs in folder; plug-ins keep their data in folder/plugins
    public Server(File folder) {
        this.folder = folder;
        // Unlike Bukkit, whose setServer refuses a second server, each new server here replaces
        // the last.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public String getBukkitVersion() {
        // This version string is fixed; Bukkit reports the running server's version.
        return "1.20.4-R0.1-SNAPSHOT (stand-in)";
    }

    public File getPluginsFolder() {
        return new File(folder, "plugins");
    }

    public World getWorld() {
        return world;
    }

    // A player exists from the first time it is named
    public Player getPlayer(String name) {
        // Unlike Bukkit, whose getPlayer gives null when no online player has that name, this stub
        // creates and keeps a player for any name.
        return players.computeIfAbsent(name, Player::new);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    // Creates the plug-in that the loader's plugin.yml names, registers its commands and enables it
    public JavaPlugin load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = JavaPlugin.create(this, description, loader);
        description.getCommands().forEach((name, values) -> {
            PluginCommand command = new PluginCommand(name, plugin, String.valueOf(values.getOrDefault("usage", "")));
            commands.put(name, command);
            for (Object alias : (List<?>) values.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString(), command);
            }
        });
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    // A command line as typed without its slash; single spaces part the arguments
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // One console line: op, perm, hold, click, as, block, or a console command
    void type(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "op" -> getPlayer(words[1]).setOp(true);
            case "perm" -> getPlayer(words[1]).addPermission(words[2]);
            case "hold" -> {
                ItemStack item = new ItemStack(Material.valueOf(words[3].toUpperCase()));
                if (words[2].equals("off")) getPlayer(words[1]).getInventory().setItemInOffHand(item);
                else getPlayer(words[1]).getInventory().setItemInMainHand(item);
            }
            case "click" -> pluginManager.callEvent(new PlayerInteractEvent(getPlayer(words[1]),
                    words[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block(words, 3)));
            case "as" -> dispatchCommand(getPlayer(words[1]), line.trim().split(" ", 3)[2]);
            case "block" -> System.out.println(block(words, 1).getType());
            default -> dispatchCommand(console, line);
        }
    }

    private Block block(String[] words, int from) {
        return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]),
                Integer.parseInt(words[from + 2]));
    }

    // java -jar bukkit-stand-in.jar PLUGIN.jar, then lines on standard input until stop
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                Server.class.getClassLoader());
        JavaPlugin plugin = server.load(loader);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.type(line);
                server.scheduler.join();
            } catch (RuntimeException e) {
                System.out.println("Cannot do '" + line + "': " + e);
            }
        }
        server.pluginManager.disablePlugin(plugin);
    }
}
