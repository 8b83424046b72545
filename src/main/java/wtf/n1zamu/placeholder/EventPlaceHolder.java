/*
 * PlaceholderAPI expansion under the identifier nevents. It exposes the running event's name, the
 * viewer's name and score, the remaining time, and numbered leaderboard lines. Each request reads
 * the current event from the events manager again, so the values follow event changes without any
 * caching.
 */
package wtf.n1zamu.placeholder;

import lombok.RequiredArgsConstructor;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wtf.n1zamu.NEvents;
import wtf.n1zamu.event.Event;
import wtf.n1zamu.util.FormattingUtility;

/**
 * PlaceHolder Expansion for PlaceholderAPI.
 */
@RequiredArgsConstructor
public class EventPlaceHolder extends PlaceholderExpansion {
    private final NEvents plugin;

    @SuppressWarnings({"ConstantConditions", "RedundantSuppression", "DataFlowIssue"})
    @Override
    public String onPlaceholderRequest(Player p, @NotNull String identifier) {
        // Without a player there is no name to bold or to score, so an empty string is returned.
        if (p == null) {
            return "";
        }

        final @Nullable Event currentEvent = plugin.getEventsManager().getCurrentEvent();

        // check if param was provided for player dynamic placeholders
        if (identifier.startsWith("playerPlaceHolder_")) {
            // The suffix must be a number below the count of formatted lines; playerPlaceHolder_0
            // gives the first line.
            final int number = Integer.parseInt(identifier.replace("playerPlaceHolder_", ""));

            if (currentEvent == null) {
                return "";
            }

            return FormattingUtility.getFormattedPlayerScores(p, currentEvent).get(number);
        }

        return switch (identifier) {
            case "event_name" -> currentEvent == null ? "none" : currentEvent.getName();
            case "player_name" -> p.getName();
            case "time_remaining" -> {
                int totalSeconds = plugin.getEventsManager().getRemainingTime();
                // Hours are dropped: 3725 seconds gives 3725 % 3600 = 125, then 125 / 60 = 2
                // minutes, and 3725 % 60 = 5 seconds, shown as 02:05.
                int minutes = totalSeconds % 3600 / 60;
                int seconds = totalSeconds % 60;
                yield String.format("%02d:%02d", minutes, seconds);
            }
            // A player with no stat entry scores 0.
            case "my_score" -> currentEvent == null ? "0"
                    : String.valueOf(currentEvent.getStats().getOrDefault(p.getName(), 0));
            // An unknown identifier returns null, which PlaceholderAPI treats as an unrecognised
            // placeholder.
            default -> null;
        };
    }

    @Override
    public @NotNull String getIdentifier() {
        return "nevents";
    }

    @Override
    public @NotNull String getAuthor() {
        return "example-author";
    }

    @Override
    public @NotNull String getVersion() {
        return "1";
    }
}
