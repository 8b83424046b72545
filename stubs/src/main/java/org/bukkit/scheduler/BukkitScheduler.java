// Stand-in for Bukkit's BukkitScheduler: time moves in ticks (20 a second) only when the server advances it;
// a delay of 0 runs on the next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        final BukkitTask task = new BukkitTask(runnable, currentTick + Math.max(1, delay), Math.max(1, period));
        tasks.add(task);
        return task;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            tasks.removeIf(BukkitTask::isCancelled);
            new ArrayList<>(tasks).forEach(task -> task.runIfDue(currentTick));
        }
    }
}
