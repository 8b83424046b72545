/*
 * Drives the /event command through the test server: random and named starts, stopping with a
 * payout to the leader, reloading the config, permission and console guards, and tab completion.
 */
package wtf.n1zamu;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {
    @Test
    void startsRandomEventAndRestartsTheTimer() {
        run("tick 71900"); // the automatic event is due at tick 72000
        final String output = run("alice /event start");
        assertShows(output, "[broadcast] The ", " event has started", "[to alice] The event has started.");
        // Info must name the running event, not the text it shows when none runs.
        assertNotShows(run("alice /event info"), "(нету)");
        // The manual start came 100 ticks before the automatic event was due, so its timer
        // restarted and 200 more ticks bring no broadcast.
        assertNotShows(run("tick 200"), "[broadcast]");
    }

    @Test
    void startsNamedEventInAnyCase() {
        assertShows(run("alice /event start EAT"), "[broadcast] The Eat event has started: eat the most food!");
        final String output = run("alice /event start nope", "alice /event info");
        // The unknown name leaves the eat event running.
        assertShows(output, "[to alice] §fCant find a event with name nope.", "[to alice] Current event: eat");
        assertNotShows(output, "[broadcast]");
    }

    @Test
    void stopPaysTheWinner() {
        final String output = run("alice /event start blocks", "break bob", "break alice", "break bob", "alice /event stop");
        // Bob leads 2 to 1 and gets 100.0, his first deposit, so his balance is 100.0 too.
        assertShows(output, "[economy] bob +100.0, balance 100.0", "[broadcast] The Blocks event is over. Winner: bob",
                "[to alice] The event has stopped.");
        assertShows(run("alice /event info"), "Current event: (нету)");
    }

    @Test
    void stopWithoutScoresHasNoWinner() {
        final String output = run("alice /event start blocks", "alice /event stop");
        assertShows(output, "[broadcast] The Blocks event is over. Winner: nobody");
        assertNotShows(output, "[economy]");
    }

    @Test
    void reloadReadsTheChangedConfig() throws Exception {
        final Path config = folder.resolve("plugins/NEvents/config.yml");
        // The label is changed on disk, and reload must read it without a restart.
        Files.writeString(config, Files.readString(config).replace("Current event:", "Now running:"));
        assertShows(run("alice /event reload", "alice /event info"), "[to alice] Now running: (нету)");
    }

    @Test
    void guardsNeedPermissionAndAPlayer() {
        final String output = run("bob /event start");
        assertShows(output, "[to bob] You have no permission.");
        assertNotShows(output, "[broadcast]");
        // The console has every permission here, so this usage reply comes from the player check.
        assertShows(run("console /event info"), "[to console] /event start [name] | stop | info | reload");
    }

    @Test
    void completesSubcommandsThenEventNames() {
        assertShows(run("tab alice /event "), "[completions] [start, stop, info, reload]");
        assertShows(run("tab alice /event start "), "[completions] [blocks, eat, damage, move, craft]");
    }
}
