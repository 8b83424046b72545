/*
 * Checks which actions score in each event and how damage scores; cancelled actions add nothing,
 * and neither does anything done while no event runs.
 */
package wtf.n1zamu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ScoringTest extends ServerTest {
    @Test
    void eachActionScoresOnlyForItsEvent() {
        Map.of("blocks", "break", "eat", "eat", "move", "move", "craft", "craft").forEach((event, action) -> {
            // Only the event's own action scores, once in the sequence and once more next; the
            // cancelled repeat adds nothing, giving 2.
            run("alice /event start " + event, "break alice", "eat alice", "move alice", "craft alice", action + " alice",
                    action + " alice cancelled");
            assertEquals("2", run("papi alice %nevents_my_score%"), event);
        });
    }

    @Test
    void damageCountsWholeHitsOnPlayersByTheirShooter() {
        run("alice /event start damage", "hit alice bob 4.9", "hit alice zombie 10", "break alice", "shoot alice bob 2",
                "hit alice bob 3 cancelled", "hit zombie alice 50");
        // 4.9 counts as 4 and the arrow's 2 goes to its shooter; the zombie hit, break, cancelled
        // hit and hit on alice add none, giving 6.
        assertEquals("6", run("papi alice %nevents_my_score%"));
        assertShows(run("alice /event stop"), "Winner: alice");
    }

    @Test
    void actionsWithoutAnEventDoNothing() {
        assertEquals("", run("break alice", "eat alice", "move alice", "craft alice", "hit alice bob 2"));
    }
}
