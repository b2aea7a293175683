/*
 * Makes sure the plugin data folder holds the config and message files, copying bundled defaults
 * for any that are missing, then parses each YAML file into a shared map keyed by its relative
 * path. main runs the check, create and load passes at startup and then has CfgVars read its
 * values, reload re-reads every cached entry, and get serves from the map and loads on a miss.
 * check, create, load and save each overwrite the static path field, so it only reflects the
 * latest call.
 */
package ru.welmerex.dtpsetcorners.configs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

import ru.welmerex.dtpsetcorners.Main;
import ru.welmerex.dtpsetcorners.MsgUtils;

public class CfgUtils {
	private static File path;
	private static YamlConfiguration cfgFile;
	static String fsep = File.separator;
	private static Main plug = Main.getInstance();
	
	public static HashMap<String, YamlConfiguration> mapConfigs = new HashMap<String, YamlConfiguration>();
	/**
	 * Relative paths under the data folder, where an entry without a dot is a directory; messages
	 * comes first so it is checked and created before the files inside it.
	 */
	static String[] files = {
			"messages",
			"config.yml", 
			"messages"+fsep+"en.yml",
			"messages"+fsep+"ua.yml",
			"messages"+fsep+"ru.yml"
	};
	
	
	public static boolean main() {
		// check and load config files
		boolean int_enabled = true;
		// Every entry is tried even after a failure, so all problems are reported before startup
		// is refused.
		for (int i = 0; i < files.length; i++) {
			// checking if files are present, creating if not
			if (!check(files[i])) { if (!create(files[i])) {
				MsgUtils.sendMsg(null, "Failed to create a directory: "+plug.getDataFolder().getAbsolutePath()+fsep+files[i]);
				int_enabled = false;
			}}
		}
		if (!int_enabled) {MsgUtils.sendMsg(null, "Failed to load files. The plugin cannot work!");
			return false;}
		
		// loading config files
		for (int i = 0; i < files.length; i++) {
			// Skips the directory entry, so the map holds only the four YAML files, keyed by the
			// strings get and reload use.
			if (files[i].contains(".")) {
				mapConfigs.put(files[i], load(files[i]));
			}
		}
		CfgVars.load();
		return true;
	}
	
	// reloading plugin configuration
	public static void reload() {
		for (String key : mapConfigs.keySet()) {
			if (check(key)) {
				// A file deleted since startup keeps its old parsed copy in the map.
				mapConfigs.replace(key, load(key));
			} else { MsgUtils.sendMsg(null, "&cConfig reloading error: &e"+plug.getDataFolder().getAbsolutePath()+fsep+key);}
		}
		CfgVars.load();
	}

	// checking whether a file exists in the plugin data folder
	public static boolean check(String filename) {
		path = new File(plug.getDataFolder(), filename);
		if (!path.exists()) {
			return false;
		} else return true;
	}

	// file creation. If the file is in the list, it is copied from the plugin resources
	public static boolean create(String filename) {
		path = new File(plug.getDataFolder(), filename);
		// A dot in the name decides file versus directory; for a directory the result is that of
		// mkdirs, which is false when it already exists.
		if (filename.contains(".")) {
			// Listed files are copied from the plugin jar with overwrite and judged by whether
			// they now exist; unlisted names get an empty file.
			if (Arrays.asList(files).contains(filename)) {
				plug.saveResource(filename, true);
				if (!check(filename)) return false; else return true;
			} else {
				try { path.createNewFile();
				} catch (IOException e) {e.printStackTrace(); return false;}
			} return true;
		} else { if (path.mkdirs()) {return true;} else {return false;} }
	}

	// copying file source to destination
	public static boolean copy(String source, String destination) {
		if (check(source)) {
			Path src = new File(plug.getDataFolder(), source).toPath();
			Path dest = new File(plug.getDataFolder(), destination).toPath();
			try {Files.copy(src, dest);
			} catch (IOException e) {e.printStackTrace();}
			// Only the destination's existence decides the result, so a copy that throws because
			// the destination already exists still returns true.
			if (check(destination)) {return true;} else {return false;}
		} else {return false;}
	}

	// loading config
	public static YamlConfiguration load(String filename) {
		path = new File(plug.getDataFolder(), filename);
		if (!path.exists()) {MsgUtils.sendMsg(null, "&cConfig loading error: &e" + filename); return null;}
		else {
			cfgFile = YamlConfiguration.loadConfiguration(path);
			if (cfgFile != null) { return cfgFile;
			} else { MsgUtils.sendMsg(null, "&cConfig loading error: &e" + filename); return null; }
		}
	}

	// saving config
	boolean save(YamlConfiguration ymlcfg, String filename) {
		path = new File(plug.getDataFolder(), filename);
		try {
			ymlcfg.save(path);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// === CONFIGURATION ===
	public static YamlConfiguration get(String filename) {
		if (mapConfigs.containsKey(filename)) { return mapConfigs.get(filename); }
		else {
			if (check(filename)) {
				mapConfigs.put(filename, load(filename));
				return mapConfigs.get(filename); 
			}
			else { 
				MsgUtils.sendMsg(null, "&cConfig loading error: &e"+plug.getDataFolder().getAbsolutePath()+fsep+filename);
				return null;
			}
		}
	}
}
