// Stand-in for the Bukkit API, not Bukkit: a class with event methods.
package org.bukkit.event;

public interface Listener {
}
