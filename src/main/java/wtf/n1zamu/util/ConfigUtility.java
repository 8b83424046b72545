/*
 * Static helpers that turn configured minute values into seconds or server ticks and read
 * colour-coded strings from the plugin config.
 */
package wtf.n1zamu.util;

import org.bukkit.ChatColor;

import wtf.n1zamu.NEvents;

public final class ConfigUtility {
    public static int convertMinutesToSeconds(int minutes) {
        return minutes * 60;
    }

    public static int convertMinutesToTicks(int minutes) {
        // Assumes 20 ticks per second: 2 minutes gives 120 seconds, which gives 2400 ticks.
        return convertMinutesToSeconds(minutes) * 20;
    }

    public static String getStringFromConfig(String path) {
        // Ampersand codes such as &a become section-sign colour codes.
        return ChatColor.translateAlternateColorCodes('&', NEvents.getPlugin(NEvents.class).getConfig().getString(path));
    }

    private ConfigUtility() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
