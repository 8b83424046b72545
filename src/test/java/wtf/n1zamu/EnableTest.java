/*
 * Checks that enabling saves the default config and answers /event, and that a server without an
 * economy logs the Vault failure.
 */
package wtf.n1zamu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {
    @Test
    void savesConfigAndAnswersTheCommand() {
        assertTrue(Files.exists(folder.resolve("plugins/NEvents/config.yml")));
        assertShows(run("alice /event info"), "[to alice] Current event: (нету)");
    }

    @Test
    void disablesWithoutEconomy() throws Exception {
        // A new server without an economy replaces the one set up before each test.
        final String output = start(false);
        assertShows(output, "[WARNING] failed to load Vault.");
        // no command executor was set, so the command only answers with its usage
        assertShows(run("join alice op", "alice /event info"), "[to alice] /event start [name] | stop | info | reload");
    }
}
