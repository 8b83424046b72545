/*
 * Checks timing: an event ends on the tick after 6000 and pays its leader, a new start first ends
 * the running event, and the automatic event needs enough players.
 */
package wtf.n1zamu;

import org.junit.jupiter.api.Test;

class TimerTest extends ServerTest {
    @Test
    void eventEndsAfterItsTime() {
        assertNotShows(run("alice /event start blocks", "break bob", "tick 6000"), "is over");
        assertShows(run("tick"), "[economy] bob +100.0", "[broadcast] The Blocks event is over. Winner: bob");
        assertShows(run("alice /event info"), "(нету)");
    }

    @Test
    void startingAnotherEventEndsTheRunningOneFirst() {
        final String output = run("alice /event start blocks", "break bob", "tick 3000", "alice /event start eat");
        assertShows(output, "[economy] bob +100.0", "The Blocks event is over. Winner: bob", "The Eat event has started");
        // Eat gets a full 6000 ticks, not the 3000 that blocks had left.
        assertNotShows(run("tick 6000"), "is over");
        assertShows(run("tick"), "The Eat event is over");
    }

    @Test
    void automaticEventNeedsMinimumPlayers() throws Exception {
        start(true);
        // With alice alone the due event is skipped; once a second player joins, the next one
        // starts.
        assertNotShows(run("join alice op", "tick 72000"), "[broadcast]");
        assertShows(run("join bob", "tick 72000"), " event has started");
    }
}
