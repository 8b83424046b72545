// Stand-in for TAB's API: the scoreboard manager, the event bus and players by UUID of the running server.
package me.neznamy.tab.api;

import java.util.UUID;

import me.neznamy.tab.api.event.EventBus;
import me.neznamy.tab.api.scoreboard.ScoreboardManager;

public class TabAPI {
    private static TabAPI instance;
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final EventBus eventBus = new EventBus();

    public TabAPI() {
        instance = this;
    }

    public static TabAPI getInstance() {
        return instance;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public TabPlayer getPlayer(UUID uniqueId) {
        return new TabPlayer(uniqueId);
    }
}
