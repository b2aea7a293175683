/*
 * Holds the plugin settings and localized message texts as public static fields that the rest of
 * the plugin reads directly. load fills them from the cached YAML files through CfgUtils.get, and
 * CfgUtils runs it after the startup load and after each reload, so the fields show the files as
 * last read.
 */
package ru.welmerex.dtpsetcorners.configs;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

import ru.welmerex.dtpsetcorners.Main;

public class CfgVars {
	// files
	static String fsep = File.separator;
	public static YamlConfiguration config;
	public static YamlConfiguration messages;
	
	// plugin config vars
	public static Boolean DEBUG;
	public static String PREFIX;
	public static String LANG;
	public static String MATERIAL;
	
	// messages vars
	public static String SYS_OS;
	public static String SYS_SERVER;
	public static String SYS_VERSION;
	public static String SYS_AUTHORS;
	public static String SYS_URL;
	public static String INCORRECT_ARG;
	public static String FORBIDDEN_CHARS;
	public static String UNKNOW_CMD;
	public static String PLUGIN_RELOADED;
	public static String ERROR_PERMS;
	public static String CMD_ONLY_PLAYER;
	public static String POS_NOTFOUND;
	public static String MATERIAL_NOTFOUND;

	public static List<String> PLUGIN_INFO;
	public static List<String> COMMANDS_LIST;
	
	
	public static void load() {
		config = CfgUtils.get("config.yml");
		DEBUG = config.getBoolean("debug");
		if (config == null) PREFIX = Main.PREFIX;
		else PREFIX = config.getString("prefix")+" &r";
		LANG = config.getString("lang");
		MATERIAL = config.getString("material");
		
		// With lang set to "en" this resolves to messages/en.yml, one of the files copied at
		// startup; any other value is looked up through CfgUtils.get, and without that file en.yml is used.
		messages = CfgUtils.get("messages"+fsep+LANG+".yml");
		if (messages == null) messages = CfgUtils.get("messages"+fsep+"en.yml");
		// A key missing from the chosen language file gives null here; values are not filled in
		// from en.yml one key at a time.
		SYS_OS = messages.getString("sys_os");
		SYS_SERVER = messages.getString("sys_server");
		SYS_VERSION = messages.getString("sys_version");
		SYS_AUTHORS = messages.getString("sys_authors");
		SYS_URL = messages.getString("sys_url");
		INCORRECT_ARG = messages.getString("incorrect_arg");
		FORBIDDEN_CHARS = messages.getString("forbidden_chars");
		UNKNOW_CMD = messages.getString("unknow_cmd");
		PLUGIN_RELOADED = messages.getString("plugin_reloaded");
		ERROR_PERMS = messages.getString("error_perms");
		CMD_ONLY_PLAYER = messages.getString("cmd_only_player");
		POS_NOTFOUND = messages.getString("pos_notfound");
		MATERIAL_NOTFOUND = messages.getString("material_notfound");
		
		// These two keys hold YAML lists; a missing or non-list key gives an empty list.
		PLUGIN_INFO = messages.getStringList("plugin_info");
		COMMANDS_LIST = messages.getStringList("commands_list");
	}
	
	
	/**
	 * Only the exact names config and messages are recognised, and anything else, including
	 * config.yml, gives null.
	 */
	public static YamlConfiguration getCfg(String filename) {
		if (filename.equals("config")) return config; else
		if (filename.equals("messages")) return messages;
		else return null;
	}
	
}
