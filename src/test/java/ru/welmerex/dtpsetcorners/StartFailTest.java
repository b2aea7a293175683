/*
 * Puts a plain file where the plug-in's data folder should be, loads the plug-in named by the test
 * class path's plugin.yml, and checks that it ends disabled, that the console names the config
 * path it could not create, and that the console's last two lines are the load failure and the
 * disabling notice.
 */
package ru.welmerex.dtpsetcorners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// A data folder that can't be made leaves the plug-in disabled
class StartFailTest {
    @TempDir
    File folder;

    @Test
    void plainFileForDataFolderDisablesPlugin() throws Exception {
        File dataFolder = new File(folder, "plugins/DTPSetCorners");
        // mkdirs makes only the plugins folder, so createNewFile then turns DTPSetCorners into a
        // file; with && the assertion fails if either step fails.
        assertTrue(dataFolder.getParentFile().mkdirs() && dataFolder.createNewFile());
        Server server = new Server(folder);
        assertFalse(server.load(getClass().getClassLoader()).isEnabled());
        List<String> said = StartTest.console(server);
        assertTrue(said.contains("[DTPSetCorners]Failed to create a directory: " + dataFolder.getAbsolutePath() + "/config.yml"));
        assertEquals(List.of("[DTPSetCorners]Failed to load files. The plugin cannot work!",
                "[DTPSetCorners]The plugin is disabled because an error occurred during its operation. Contact the developer"),
                said.subList(said.size() - 2, said.size()));
    }
}
