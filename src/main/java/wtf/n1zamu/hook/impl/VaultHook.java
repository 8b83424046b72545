/*
 * Looks up the economy registered with the server's services manager and keeps it in a static
 * field, which getEconomy returns; before a successful setup it gives null.
 */
package wtf.n1zamu.hook.impl;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

import wtf.n1zamu.hook.PluginHook;

/**
 * Provider for Vault.
 */
public class VaultHook extends PluginHook {
    private static Economy economy;

    @Override
    public String getName() {
        return "Vault";
    }

    /**
     * Setup succeeds only when an economy is registered with the server.
     */
    @Override
    protected boolean setup() {
        final RegisteredServiceProvider<Economy> provider = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
        // No registration means no economy provider is offered, so setup reports failure.
        if (provider == null)
            return false;

        economy = provider.getProvider();
        return economy != null;
    }

    public static Economy getEconomy() {
        return economy;
    }
}
