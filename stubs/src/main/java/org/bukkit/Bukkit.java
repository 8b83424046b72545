// Stand-in for Bukkit's static access to the one running server (see Server).
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    /**
     * Each new test server overwrites this; Bukkit's setServer refuses a second server.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Logger getLogger() {
        return server.getLogger();
    }

    private Bukkit() {
    }
}
