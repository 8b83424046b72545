/*
 * Turns an event's sorted stats into scoreboard lines by filling each configured player template
 * with a name and a score, and bolds the viewer's own name. The templates, the last-line symbol
 * and the cut length are read from the plugin config once, when the class first loads. Config
 * changes made after that are not seen by these fields.
 */
package wtf.n1zamu.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import wtf.n1zamu.NEvents;
import wtf.n1zamu.event.Event;

public final class FormattingUtility {
    static List<String> PLAYER_PLACEHOLDER =
            NEvents.getPlugin(NEvents.class).getConfig().getStringList("scoreboard.player_placeholder");

    static String lastPlayerSymbol =
            NEvents.getPlugin(NEvents.class).getConfig().getString("lastPlayerSymbol");

    static int substringAmount =
            NEvents.getPlugin(NEvents.class).getConfig().getInt("symbolsToCut");

    public static List<String> getFormattedPlayerScores(Player player, Event event) {
        List<Map.Entry<String, Integer>> entries = event.getSortedStats();
        List<String> formattedPlayers = new ArrayList<>();
        List<String> formattedLines = new ArrayList<>();

        // The i <= 6 bound takes at most the first seven sorted entries, and each entry adds one
        // line per template, so two templates over three entries give six lines.
        for (int i = 0; i < entries.size() && i <= 6; i++) {
            Map.Entry<String, Integer> stat = entries.get(i);

            for (String ph : PLAYER_PLACEHOLDER) {
                // The viewer is matched to the stat key ignoring case.
                if (player.getName().equalsIgnoreCase(stat.getKey())) {
                    formattedPlayers.add(ph
                            .replace("%player_name%", ChatColor.BOLD + stat.getKey())
                            .replace("%player_score%", String.valueOf(stat.getValue()))
                    );
                } else {
                    formattedPlayers.add(ph
                            .replace("%player_name%", stat.getKey())
                            .replace("%player_score%", String.valueOf(stat.getValue()))
                    );
                }
            }
            
        }

        // Reversing puts the last-formatted line first: with one template and entries A, B, C, the
        // order becomes C, B, A.
        Collections.reverse(formattedPlayers);

        for (int i = 0; i < formattedPlayers.size(); i++) {
            String line = formattedPlayers.get(i);

            // Only the first line after reversal loses its first substringAmount characters and
            // gets lastPlayerSymbol in front; for example, with symbolsToCut 2, the line's two
            // leading characters are replaced by the symbol.
            if (i != 0)
                formattedLines.add(line);
            else
                formattedLines.add(lastPlayerSymbol + line.substring(substringAmount));
        }

        return formattedLines;
    }

    private FormattingUtility() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
