package ru.welmerex.dtpsetcorners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.welmerex.dtpsetcorners.configs.CfgUtils;
import ru.welmerex.dtpsetcorners.configs.CfgVars;

// One plug-in, enabled on the stand-in server, for every test after the start
class PluginTest {
    /**
     * Static, so JUnit makes one folder for the class and the single server below runs in it for
     * every test.
     */
    @TempDir
    static File folder;
    static Server server;
    static Path config;
    static String originalConfig;
    static Player builder, guest;

    @BeforeAll
    static void start() throws Exception {
        server = new Server(folder);
        server.load(PluginTest.class.getClassLoader());
        config = folder.toPath().resolve("plugins/DTPSetCorners/config.yml");
        // Kept so that restoreConfig can undo whatever a test writes into config.yml.
        originalConfig = Files.readString(config);
        builder = server.getPlayer("builder");
        builder.setOp(true);
        // With op rights and the axe in both hands, the builder's clicks in corners() count
        // whichever hand is checked.
        builder.getInventory().setItemInMainHand(new ItemStack(Material.WOODEN_AXE));
        builder.getInventory().setItemInOffHand(new ItemStack(Material.WOODEN_AXE));
        guest = server.getPlayer("guest");
    }

    @BeforeEach
    void forgetCorners() {
        // Events.pos is static and outlives a test, so each test starts with no corner set.
        Events.pos.clear();
    }

    @AfterEach
    void restoreConfig() throws Exception {
        // Reloading as well as rewriting keeps a changed language or prefix from reaching the next
        // test.
        Files.writeString(config, originalConfig);
        CfgUtils.reload();
    }

    static List<String> run(CommandSender sender, String line) {
        // Cleared first, so only this command's replies come back.
        sender.getMessages().clear();
        server.dispatchCommand(sender, line);
        return new ArrayList<>(sender.getMessages());
    }

    // A message as the plug-in sends it
    static String msg(String text) {
        return ChatColor.translateAlternateColorCodes('&', CfgVars.PREFIX + text);
    }

    static List<String> msgs(List<String> lines) {
        return lines.stream().map(PluginTest::msg).toList();
    }

    static void click(Player p, Action action, int x, int y, int z) {
        server.getPluginManager().callEvent(new PlayerInteractEvent(p, action, server.getWorld().getBlockAt(x, y, z)));
    }

    /**
     * A left click sets the first corner, pos 0, and a right click the second, pos 1.
     */
    static void corners(int x1, int y1, int z1, int x2, int y2, int z2) {
        click(builder, Action.LEFT_CLICK_BLOCK, x1, y1, z1);
        click(builder, Action.RIGHT_CLICK_BLOCK, x2, y2, z2);
    }

    static List<Integer> at(Location l) {
        return List.of(l.getBlockX(), l.getBlockY(), l.getBlockZ());
    }

    // Where material stands in the box from x1 y1 z1 to x2 y2 z2, in x, y, z order
    static List<List<Integer>> placed(Material material, int x1, int y1, int z1, int x2, int y2, int z2) {
        List<List<Integer>> found = new ArrayList<>();
        // Bounds are inclusive and must rise from the first corner to the second; found blocks
        // come in x, then y, then z order.
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) {
            if (server.getWorld().getBlockAt(x, y, z).getType() == material) found.add(List.of(x, y, z));
        }
        return found;
    }

    @Test
    void axeClicksSetCorners() {
        // walker is not op and holds nothing, so neither click may set a corner.
        Player walker = server.getPlayer("walker");
        click(walker, Action.LEFT_CLICK_BLOCK, 1, 1, 1);
        click(walker, Action.RIGHT_CLICK_BLOCK, 1, 1, 1);
        assertTrue(Events.pos.isEmpty());
        corners(1, 2, 3, 7, 8, 9);
        // A fresh left click replaces only the first corner.
        click(builder, Action.LEFT_CLICK_BLOCK, 4, 5, 6);
        assertEquals(List.of(4, 5, 6), at(Events.pos.get(0)));
        assertEquals(List.of(7, 8, 9), at(Events.pos.get(1)));
    }

    @Test
    void everyLabelShowsPluginInfo() {
        for (String label : List.of("dtpsetcorners", "dtpsc", "sc")) {
            assertEquals(msgs(CfgVars.PLUGIN_INFO), run(guest, label), label);
        }
    }

    @Test
    void helpNeedsPermissionAndPlayer() {
        Player helper = server.getPlayer("helper");
        helper.addPermission("dtpsetcorners.cmd.help");
        assertEquals(msgs(CfgVars.COMMANDS_LIST), run(helper, "sc help"));
        assertEquals(List.of(msg(CfgVars.ERROR_PERMS)), run(guest, "sc help"));
        assertEquals(List.of(msg(CfgVars.CMD_ONLY_PLAYER)), run(server.getConsoleSender(), "sc help"));
    }

    @Test
    void anyAdminNodeLetsNonOpThrough() {
        for (String node : List.of("*", "dtpsetcorners.*", "dtpsetcorners.admin")) {
            // A new player for each node, so no node is granted together with another.
            Player admin = server.getPlayer("admin " + node);
            admin.addPermission(node);
            assertEquals(msgs(CfgVars.COMMANDS_LIST), run(admin, "sc help"), node);
        }
    }

    @Test
    void reloadAppliesChangedLanguageAndPrefix() throws Exception {
        assertEquals(List.of(msg(CfgVars.ERROR_PERMS)), run(guest, "sc reload"));
        assertEquals(List.of(msg(CfgVars.PLUGIN_RELOADED)), run(server.getConsoleSender(), "dtpsetcorners reload"));
        server.getScheduler().join();
        // Both replace calls must match the shipped config.yml text exactly; if that text changes,
        // nothing is replaced and the check below fails.
        Files.writeString(config, originalConfig.replace("lang: en", "lang: ru")
                .replace("'&b[&2DTP&fSetCorners&b]&f'", "'&6<T>'"));
        run(server.getConsoleSender(), "dtpsetcorners reload");
        server.getScheduler().join();
        // The new prefix &6<T> with its codes turned to section signs, then the ru permission
        // error.
        assertEquals(List.of("\u00A76<T> \u00A7r\u00A7cУ вас нет прав на это"), run(guest, "sc help"));
    }

    @Test
    void everyLanguageHoldsEveryKey() throws Exception {
        // de has no file, so en.yml is used
        for (String lang : List.of("en", "ua", "ru", "de")) {
            Files.writeString(config, originalConfig.replace("lang: en", "lang: " + lang));
            CfgUtils.reload();
            // Every public static field of CfgVars; a null or an empty list counts as a missing
            // key.
            for (Field field : CfgVars.class.getFields()) {
                Object value = field.get(null);
                assertTrue(value != null && !value.equals(List.of()), lang + " lacks " + field.getName());
            }
        }
    }

    @Test
    void setPlacesTheTwoCorners() {
        corners(10, 64, 10, 12, 66, 13);
        // Success sends nothing, and the material name is matched whatever its case.
        assertEquals(List.of(), run(builder, "sc set Gold_Block"));
        assertEquals(List.of(List.of(10, 64, 10), List.of(12, 66, 13)),
                placed(Material.GOLD_BLOCK, 10, 64, 10, 12, 66, 13));
    }

    @Test
    void setTakesConfigMaterialWithoutArgument() {
        corners(40, 64, 40, 41, 64, 40);
        run(builder, "sc set");
        // With no argument the configured material is used, which is STONE in the shipped
        // config.yml.
        assertEquals(List.of(List.of(40, 64, 40), List.of(41, 64, 40)), placed(Material.STONE, 40, 64, 40, 41, 64, 40));
    }

    @Test
    void setAllPlacesTheEightCornersOfTheBox() {
        corners(20, 64, 20, 22, 66, 23);
        run(builder, "sc setall diamond_block");
        List<List<Integer>> expected = new ArrayList<>();
        // 2 x 2 x 2 gives 8 corners, built in the same x, y, z order that placed() returns.
        for (int x : new int[] {20, 22}) for (int y : new int[] {64, 66}) for (int z : new int[] {20, 23}) {
            expected.add(List.of(x, y, z));
        }
        assertEquals(expected, placed(Material.DIAMOND_BLOCK, 20, 64, 20, 22, 66, 23));
    }

    @Test
    void setAndSetAllRefuseWhatTheyCannotDo() {
        for (String sub : List.of("set", "setall")) {
            assertEquals(List.of(msg(CfgVars.CMD_ONLY_PLAYER)), run(server.getConsoleSender(), "sc " + sub));
            assertEquals(List.of(msg(CfgVars.ERROR_PERMS)), run(guest, "sc " + sub));
            // The checks come in this order: player, permission, corners, then material.
            assertEquals(List.of(msg(CfgVars.POS_NOTFOUND)), run(builder, "sc " + sub));
            corners(30, 64, 30, 30, 64, 30);
            assertEquals(List.of(msg(CfgVars.MATERIAL_NOTFOUND + "unobtainium")), run(builder, "sc " + sub + " unobtainium"));
            // A material that is not found places nothing.
            assertEquals(Material.AIR, server.getWorld().getBlockAt(30, 64, 30).getType());
            Events.pos.clear();
        }
    }

    @Test
    void argumentsAreChecked() {
        corners(50, 64, 50, 51, 64, 50);
        // The plug-in's refusal is followed by the usage from plugin.yml, with <command> given as
        // sc.
        assertEquals(List.of(msg(CfgVars.FORBIDDEN_CHARS + "gold-block"), "/sc [help|reload|set|setall] [material]"),
                run(builder, "sc set gold-block"));
        assertEquals(List.of(), placed(Material.GOLD_BLOCK, 50, 64, 50, 51, 64, 50));
        // The doubled space leaves an empty argument, so set gets three arguments.
        assertEquals(List.of(msg(CfgVars.INCORRECT_ARG)), run(builder, "sc set glass  x"));
        // The extra argument is reported, yet both corners still get glass.
        assertEquals(2, placed(Material.GLASS, 50, 64, 50, 51, 64, 50).size());
        assertEquals(List.of(msg(CfgVars.UNKNOW_CMD)), run(builder, "sc fly"));
    }
}
