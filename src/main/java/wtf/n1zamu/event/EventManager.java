/*
 * Runs one event at a time: startEvent ends any running event, sets the type, loads its scoreboard
 * text from config, starts a one-second countdown and shows a TAB scoreboard to online players,
 * while stopEvent pays the top scorer through Vault, resets everyone's scoreboard and broadcasts
 * the end messages. The fields hold the running event and its scoreboard data, which reload must
 * fill before showScoreboard reads them. Both paths reset the list update task's size to zero.
 */
package wtf.n1zamu.event;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import me.neznamy.tab.api.TabAPI;
import me.neznamy.tab.api.event.player.PlayerLoadEvent;
import me.neznamy.tab.api.scoreboard.Scoreboard;
import me.neznamy.tab.api.scoreboard.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

import wtf.n1zamu.NEvents;
import wtf.n1zamu.hook.impl.VaultHook;
import wtf.n1zamu.util.ConfigUtility;

@SuppressWarnings("ConstantConditions")
public class EventManager {

    /* default variables */
    private final NEvents plugin;
    /**
     * Null whenever no event runs; stopEvent returns early on null, and the PlayerLoadEvent
     * handler checks it.
     */
    private Event currentEvent;
    private int remainingTime;
    private BukkitTask remainingTimeTask;

    /* scoreboard data */
    private String scoreboardTitle;
    private List<String> scoreboardLines;
    private List<String> eventScoreboard;
    private ScoreboardManager scoreboardManager;

    public EventManager(NEvents plugin) {
        this.plugin = plugin;

        // Players whose TAB data loads mid-event get the scoreboard last created under the name
        // eventboard.
        TabAPI.getInstance().getEventBus().register(PlayerLoadEvent.class, event -> { // updating scoreboard for the new player
            if (plugin.getEventsManager().getCurrentEvent() == null)
                return;

            TabAPI.getInstance().getScoreboardManager().showScoreboard(TabAPI.getInstance().getPlayer(event.getPlayer().getUniqueId()), TabAPI.getInstance().getScoreboardManager().getRegisteredScoreboards().get("eventboard"));
        });
    }

    public void startEvent() {
        // Picks uniformly among the five Event constants.
        startEvent(Event.values()[new Random().nextInt(Event.values().length)]); // random type
    }

    public void startEvent(Event event) {
        this.stopEvent(); // ends a running event first, so its timer stops and its winner is paid
        this.currentEvent = event;
        this.reload(); // loads scoreboard data
        this.currentEvent.start();
        // Seconds left; the timer below lowers it by one each second from its first, immediate
        // run, so a value of 300 reaches 0 after the run at second 299 and the run at second 300
        // stops the event.
        this.remainingTime = ConfigUtility.convertMinutesToSeconds(this.plugin.getConfig().getInt("settings.time"));

        this.remainingTimeTask = Bukkit.getScheduler().runTaskTimer(this.plugin, () -> {
            if (remainingTime > 0)
                remainingTime--;
            else {
                this.stopEvent();
                this.remainingTimeTask.cancel();
            }
        }, 0L, 20L); // every second

        this.showScoreboard(); // showing scoreboard
    }

    public void reload() {
        /* getting lines from config */
        this.scoreboardTitle = ConfigUtility.getStringFromConfig("scoreboard.title").replace("%display_name%", ConfigUtility.getStringFromConfig(String.format("events.%s.name", currentEvent.getName())));
        this.eventScoreboard = plugin.getConfig().getStringList(String.format("events.%s.scoreboard", currentEvent.getName()));
        this.scoreboardLines = plugin.getConfig().getStringList("scoreboard.menu");
        this.scoreboardManager = TabAPI.getInstance().getScoreboardManager();

        // showScoreboard reads entries 0 and 1, so a one-line event scoreboard gets an empty
        // second line.
        if (this.eventScoreboard.size() == 1)
            this.eventScoreboard.add(""); // adding to fit formatScoreboard data

        /* updating list task */
        NEvents.getPlugin(NEvents.class).getTask().setCurrentSize(0); // reload a task
    }

    public void showScoreboard() {
        Bukkit.getOnlinePlayers().forEach(p -> showScoreboard(p, 0));
    }

    public void showScoreboard(int size) {
        Bukkit.getOnlinePlayers().forEach(p -> showScoreboard(p, size));
    }

    private void showScoreboard(Player player, int size) {
        /* formatting scoreboard */
        final List<String> formattedLines = scoreboardLines.stream().map(line -> line.replace("%scoreboard_0%", eventScoreboard.get(0)).replace("%scoreboard_1%", eventScoreboard.get(1))).collect(Collectors.toList());
        // Only a line exactly equal to {information} marks where the placeholder lines go; without
        // it nothing is shown.
        final int index = formattedLines.indexOf("{information}");
        

        /* adding tab placeholders for values */
        if (index == - 1)
            return;

        formattedLines.remove(index);

        // Each placeholder goes in at the same index, so they end up in descending order: size 3
        // gives _2, _1, _0 where {information} was.
        for (int i = 0; i < size; i++)
            formattedLines.add(index, "%nEvents_playerPlaceHolder_" + i + "%");


        // Built per player from the same lines, each call creating a scoreboard named eventboard.
        final Scoreboard scoreboard = scoreboardManager.createScoreboard("eventboard", this.scoreboardTitle, formattedLines); // create a scoreboard
        scoreboardManager.showScoreboard(TabAPI.getInstance().getPlayer(player.getUniqueId()), scoreboard); // send scoreboard to player
    }


    public void stopEvent() {
        if (this.currentEvent == null) // no event running
            return;

        this.remainingTimeTask.cancel(); // stops a timer

        /* rewarding players */
        final List<Map.Entry<String, Integer>> stats = this.currentEvent.getSortedStats();

        // An empty stats map means no one scored and no money is paid; otherwise the first entry
        // after the descending sort receives events.<name>.money.
        if (!stats.isEmpty()) {
            VaultHook.getEconomy().depositPlayer(stats.get(0).getKey(), // player name with better stats
                    plugin.getConfig().getInt(String.format("events.%s.money", this.currentEvent.getName())) // money that he get
            );
        }

        /* reload all players */
        Bukkit.getOnlinePlayers().forEach(player -> TabAPI.getInstance().getScoreboardManager().resetScoreboard(TabAPI.getInstance().getPlayer(player.getUniqueId())));

        // Broadcasts the end messages while the stats are still filled, since only start clears
        // them.
        this.currentEvent.stop();
        NEvents.getPlugin(NEvents.class).getTask().setCurrentSize(0); // reset list task
        this.currentEvent = null;
    }

    public Event getCurrentEvent() {
        return currentEvent;
    }

    public int getRemainingTime() {
        return remainingTime;
    }
}
