/*
 * Declares the hook named PlaceholderAPI, whose setup step succeeds unconditionally and performs
 * no check of its own.
 */
package wtf.n1zamu.hook.impl;

import wtf.n1zamu.hook.PluginHook;

/**
 * Provider for PlaceholderAPI.
 */
public class PApiHook extends PluginHook {
    @Override
    public String getName() {
        return "PlaceholderAPI";
    }

    @Override
    protected boolean setup() {
        return true;
    }
}
