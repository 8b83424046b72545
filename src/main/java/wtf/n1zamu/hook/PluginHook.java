package wtf.n1zamu.hook;

/**
 * A plugin that NEvents needs, set up once when the plugin enables.
 */
public abstract class PluginHook {
    public abstract String getName();

    protected abstract boolean setup();

    /**
     * @return whether the hook was set up successfully.
     */
    public boolean pass() {
        return setup();
    }
}
