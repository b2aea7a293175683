// Stand-in for the Bukkit API, not Bukkit: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    private static Server nextServer;
    private static PluginDescriptionFile nextDescription;
    private static ClassLoader nextLoader;

    // Ready before the main class's own fields initialise
    private final Server server = nextServer;
    private final PluginDescriptionFile description = nextDescription;
    private final ClassLoader loader = nextLoader;
    private final File dataFolder = new File(server.getPluginsFolder(), description.getName());
    private boolean enabled;

    // Creates the main class that the description names
    public static JavaPlugin create(Server server, PluginDescriptionFile description, ClassLoader loader)
            throws ReflectiveOperationException {
        nextServer = server;
        nextDescription = description;
        nextLoader = loader;
        return (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        // Unlike Bukkit, the name is not lowercased and there is no check that the command belongs
        // to this plug-in.
        return server.getPluginCommand(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    // Copies a resource of the plug-in's jar into the data folder; a write that fails goes to the console
    public void saveResource(String resourcePath, boolean replace) {
        String path = resourcePath.replace('\\', '/');
        InputStream in = loader.getResourceAsStream(path);
        if (in == null) throw new IllegalArgumentException("The resource '" + path + "' is not in the plug-in");
        File file = new File(dataFolder, path);
        file.getParentFile().mkdirs();
        try (in) {
            // Unlike Bukkit, which logs a warning when the file exists and replace is false, this
            // stub skips the file silently.
            if (replace || !file.exists()) Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            server.getConsoleSender().sendMessage("Could not save " + path + " to " + file + ": " + e);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) onEnable(); else onDisable();
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
