/*
 * Runs the TAB, PlaceholderAPI and Vault hooks in that order and stops at the first one whose
 * pass() returns false. It then logs that hook's name as a warning and reports failure, so later
 * hooks are never tried.
 */
package wtf.n1zamu.util;

import java.util.Arrays;

import org.bukkit.Bukkit;

import wtf.n1zamu.hook.PluginHook;
import wtf.n1zamu.hook.impl.PApiHook;
import wtf.n1zamu.hook.impl.TabApiHook;
import wtf.n1zamu.hook.impl.VaultHook;

public final class HookUtility {
    /**
     * Initiates all hooks {@link PluginHook}
     *
     * @return whether all hooks were set up successfully.
     */
    public static boolean setupHooks() {
        // The list is built on each call, so each call works on new hook instances.
        for (PluginHook pluginHook : Arrays.asList(
                new TabApiHook(),
                new PApiHook(),
                new VaultHook()
        )) {
            if (pluginHook.pass()) {
                continue;
            }

            Bukkit.getLogger().warning(String.format("failed to load %s.", pluginHook.getName()));
            return false;
        }

        return true;
    }

    private HookUtility() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
