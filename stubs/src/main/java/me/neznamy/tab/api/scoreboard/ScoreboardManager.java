// Stand-in for TAB's ScoreboardManager: boards registered by name, and the board each player is shown.
package me.neznamy.tab.api.scoreboard;

import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.UUID;

import me.neznamy.tab.api.TabPlayer;

public class ScoreboardManager {
    private final Map<String, Scoreboard> registered = new HashMap<>();
    private final Map<UUID, Scoreboard> shown = new HashMap<>();

    public Scoreboard createScoreboard(String name, String title, List<String> lines) {
        final Scoreboard scoreboard = new Scoreboard(title, lines);
        registered.put(name, scoreboard);
        return scoreboard;
    }

    public Map<String, Scoreboard> getRegisteredScoreboards() {
        return registered;
    }

    public void showScoreboard(TabPlayer player, Scoreboard scoreboard) {
        shown.put(player.getUniqueId(), scoreboard);
    }

    /**
     * A reset here leaves no board, so getActiveScoreboard then gives null; TAB instead falls back
     * to the board the player would otherwise see.
     */
    public void resetScoreboard(TabPlayer player) {
        shown.remove(player.getUniqueId());
    }

    public Scoreboard getActiveScoreboard(TabPlayer player) {
        return shown.get(player.getUniqueId());
    }
}
