// Stand-in for Bukkit's PluginManager: @EventHandler methods called by their event's type (a cancelled event
// skips those that ignore cancelled ones), plug-ins enabled and disabled once; what a handler, onEnable or
// onDisable throws is logged and the server goes on.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    /**
     * The plugin argument is ignored, and only public handler methods are found, whereas Bukkit
     * also scans declared ones and refuses a disabled plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
                handlers.add(Map.entry(listener, method));
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
            // Handlers run in registration order, with none of Bukkit's priorities.
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)
                    || event instanceof Cancellable && event.isCancelled()
                    && handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled())
                continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(),
                        e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }

    public void enablePlugin(Plugin plugin) {
        setEnabled(plugin, true);
    }

    public void disablePlugin(Plugin plugin) {
        setEnabled(plugin, false);
    }

    private void setEnabled(Plugin plugin, boolean enabled) {
        try {
            ((JavaPlugin) plugin).setEnabled(enabled);
        } catch (RuntimeException e) {
            Bukkit.getLogger().log(Level.SEVERE, "Error occurred while " + (enabled ? "enabling" : "disabling"), e);
        }
    }
}
