package wtf.n1zamu;

import me.neznamy.tab.api.TabAPI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

import wtf.n1zamu.command.EventCommand;
import wtf.n1zamu.event.EventManager;
import wtf.n1zamu.listener.EventListener;
import wtf.n1zamu.listener.ListUpdateListener;
import wtf.n1zamu.listener.impl.BlockBreakExecutor;
import wtf.n1zamu.listener.impl.CraftExecutor;
import wtf.n1zamu.listener.impl.DamageExecutor;
import wtf.n1zamu.listener.impl.EatExecutor;
import wtf.n1zamu.listener.impl.MoveExecutor;
import wtf.n1zamu.placeholder.EventPlaceHolder;
import wtf.n1zamu.task.ListUpdateTask;
import wtf.n1zamu.util.ConfigUtility;
import wtf.n1zamu.util.HookUtility;

@SuppressWarnings("ConstantConditions")
public final class NEvents extends JavaPlugin {

    /* managers */
    private EventManager eventsManager;
    private BukkitTask eventTask;
    private ListUpdateTask task;

    @Override
    public void onEnable() {
        if (!HookUtility.setupHooks()) { // setup all hooks that plugin need to work
            Bukkit.getPluginManager().disablePlugin(this); // stops plugin if hooks not found
            return;
        }

        this.saveDefaultConfig();

        this.eventsManager = new EventManager(this); // create a event manager
        this.task = new ListUpdateTask(); // create a task
        // The returned handle is stored so onDisable can cancel the list update task.
        this.task.setTask(task.startListUpdateTask()); // start task

        /* events manager listener */
        Bukkit.getPluginManager().registerEvents(
                new EventListener(new BlockBreakExecutor(),
                        new CraftExecutor(), new DamageExecutor(),
                        new EatExecutor(), new MoveExecutor()), this
        );
        Bukkit.getPluginManager().registerEvents(new ListUpdateListener(), this);
        getCommand("event").setExecutor(new EventCommand(this)); // command
        // This runs after eventsManager is assigned, because the timer body calls
        // getEventsManager().
        this.setEventTask(); // start a event task

        /* placeholders */
        new EventPlaceHolder(this).register();
    }

    private void setEventTask() {
        // Delay is both the first wait and the period, so the first automatic event comes one full
        // interval after enable. The value is read only here, so it changes only when the timer is
        // rescheduled.
        final long delay = ConfigUtility.convertMinutesToTicks(getConfig().getInt("settings.delay")); // convert minutes from config to ticks

        this.eventTask = getServer().getScheduler().runTaskTimer(this, () -> {
            // The minimum is read on every run, so a config reload applies on the next tick of the
            // timer. Below the minimum, that interval is skipped.
            if (Bukkit.getOnlinePlayers().size() < getConfig().getInt("settings.min_players")) // check minimum players for event
                return;

            this.getEventsManager().startEvent(); // start a event with random type
        }, delay, delay); // runs every delay ticks
    }

    /**
     * Rescheduling restarts the countdown to the next automatic event from now and picks up a
     * changed delay.
     */
    public void restartEventTask() {
        this.eventTask.cancel(); // cancels current event task
        this.setEventTask(); // sets a new
    }

    @Override
    public void onDisable() {
        if (this.task == null) // hooks were missing, so onEnable started nothing
            return;

        this.task.getTask().cancel(); // stops task
        Bukkit.getOnlinePlayers().forEach(p -> {
            // This is checked per player because the TAB scoreboard manager can be null.
            if (TabAPI.getInstance().getScoreboardManager() == null) // if tablist plugin disabled it returns null obj (api)
                return;

            TabAPI.getInstance().getScoreboardManager().resetScoreboard(TabAPI.getInstance().getPlayer(p.getUniqueId())); // reset scoreboard for all players
        });
    }

    public EventManager getEventsManager() {
        return eventsManager;
    }

    public BukkitTask getEventTask() {
        return eventTask;
    }

    public ListUpdateTask getTask() {
        return task;
    }
}
