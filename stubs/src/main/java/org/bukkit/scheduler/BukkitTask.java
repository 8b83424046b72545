// Stand-in for Bukkit's BukkitTask: a repeating task; what it throws is logged and it goes on.
package org.bukkit.scheduler;

import java.util.logging.Level;

import org.bukkit.Bukkit;

/**
 * No task id or owner here, unlike Bukkit's BukkitTask.
 */
public class BukkitTask {
    private final Runnable runnable;
    private final long period;
    private long nextTick;
    private boolean cancelled;

    BukkitTask(Runnable runnable, long nextTick, long period) {
        this.runnable = runnable;
        this.nextTick = nextTick;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }

    void runIfDue(long tick) {
        if (cancelled || tick != nextTick)
            return;
        nextTick += period;
        try {
            runnable.run();
        } catch (RuntimeException e) {
            Bukkit.getLogger().log(Level.SEVERE, "A task threw", e);
        }
    }
}
