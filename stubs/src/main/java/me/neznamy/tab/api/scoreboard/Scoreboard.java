// Stand-in for TAB's Scoreboard: a title and its lines.
package me.neznamy.tab.api.scoreboard;

import java.util.List;

public class Scoreboard {
    private final String title;
    private final List<String> lines;

    public Scoreboard(String title, List<String> lines) {
        this.title = title;
        this.lines = lines;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getLines() {
        return lines;
    }
}
