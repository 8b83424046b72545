// Stand-in for Bukkit's Plugin: what the server hands tasks, listeners and services for.
package org.bukkit.plugin;

public interface Plugin {
}
