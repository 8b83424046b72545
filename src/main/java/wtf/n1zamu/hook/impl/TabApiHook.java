/*
 * Declares the hook named TAB, whose setup succeeds only when the TAB API returns a non-null
 * scoreboard manager.
 */
package wtf.n1zamu.hook.impl;

import me.neznamy.tab.api.TabAPI;

import wtf.n1zamu.hook.PluginHook;

/**
 * Provider for TAB.
 */
public class TabApiHook extends PluginHook {
    @Override
    public String getName() {
        return "TAB";
    }

    @Override
    protected boolean setup() {
        return TabAPI.getInstance().getScoreboardManager() != null;
    }
}
