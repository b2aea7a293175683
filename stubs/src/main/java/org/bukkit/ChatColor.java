// Stand-in for the Bukkit API, not Bukkit: colour and format codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    // The given char becomes the section sign where a colour or format code follows it
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // The code letter keeps its case here; Bukkit lowers it, so &A gives §a there.
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orxA-FK-ORX])")
                .matcher(text).replaceAll("\u00A7");
    }
}
