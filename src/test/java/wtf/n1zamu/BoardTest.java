/*
 * Checks the board a player is shown while an event runs, the nevents placeholders, and that
 * boards are reset when an event stops or the plug-in disables. Each test drives the test server
 * through console lines and compares what it prints.
 */
package wtf.n1zamu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BoardTest extends ServerTest {
    @Test
    void startShowsTheEventBoard() {
        run("alice /event start eat");
        assertEquals("""
                [board bob] Event: Eat
                  Eat the most food
                  Any food counts
                  Your score: 0
                  Time left: 05:00""", run("board bob"));
    }

    @Test
    void boardListsTheLeadersFromTheTop() {
        // Leader rows appear only after a tick, highest score first, with the viewer's own row in
        // bold.
        run("alice /event start blocks", "break bob", "break bob", "break alice", "tick");
        assertEquals("""
                [board alice] Event: Blocks
                  Break the most blocks
                 \s
                  ├ bob: 2
                  └ §lalice: 1
                  Your score: 1
                  Time left: 04:59""", run("board alice"));
        for (int i = 0; i < 8; i++)
            run("join p" + i, "break p" + i, "break p" + i, "break p" + i);
        run("tick");
        // Splitting on the two row markers gives one more piece than there are rows, so only seven
        // rows show although ten players scored.
        assertEquals(7, run("board alice").split("[├└]").length - 1);
    }

    @Test
    void joiningPlayerSeesTheBoardUntilTheEnd() {
        run("alice /event start blocks");
        assertShows(run("join carol", "board carol"), "[board carol] Event: Blocks");
        run("alice /event stop");
        assertEquals("[board carol] none\n[board alice] none", run("board carol", "board alice"));
    }

    @Test
    void placeholdersGiveTheRunningEvent() {
        // The unknown key comes back as written, because the expansion answers null for it and the
        // text is then left unchanged.
        assertEquals("none|alice|0||%nevents_unknown%",
                run("papi alice %nevents_event_name%|%nevents_player_name%|%nevents_my_score%|%nevents_playerPlaceHolder_0%|%nevents_unknown%"));
        run("alice /event start move", "move alice", "move bob", "move bob", "tick 21");
        assertEquals("move|1|04:58|├ bob: 2|└ §lalice: 1",
                run("papi alice %nevents_event_name%|%nevents_my_score%|%nevents_time_remaining%|%nevents_playerPlaceHolder_1%|%nevents_playerPlaceHolder_0%"));
    }

    @Test
    void disablingCancelsTheListTaskAndResetsBoards() {
        run("alice /event start blocks", "stop", "break alice", "tick");
        assertEquals("[board alice] none", run("board alice"));
    }
}
