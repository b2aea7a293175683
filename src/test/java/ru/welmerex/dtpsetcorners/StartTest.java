package ru.welmerex.dtpsetcorners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each start needs a JVM of its own: the plug-in keeps its first instance in static fields
class StartTest {
    /**
     * Not static, so each test gets a folder of its own.
     */
    @TempDir
    File folder;

    // What the console was sent, colour codes left out
    static List<String> console(Server server) {
        return server.getConsoleSender().getMessages().stream().map(s -> s.replaceAll("\u00A7.", "")).toList();
    }

    @Test
    void startCopiesFilesAndPrintsPluginLines() throws Exception {
        Server server = new Server(folder);
        assertTrue(server.load(getClass().getClassLoader()).isEnabled());
        for (String file : List.of("config.yml", "messages/en.yml", "messages/ua.yml", "messages/ru.yml")) {
            assertTrue(new File(folder, "plugins/DTPSetCorners/" + file).isFile(), file);
        }
        // On a clean start these three lines are all the console gets, with colours stripped.
        assertEquals(List.of("[DTPSetCorners] Version: 1.0", "[DTPSetCorners] Authors: welmerex",
                "[DTPSetCorners] Website: https://example.org/dtpsetcorners"), console(server));
    }
}
