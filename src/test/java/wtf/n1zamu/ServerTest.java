package wtf.n1zamu;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plug-in from plugin.yml on the test class path in a new stand-in server, with alice (an op)
 * and bob online.
 */
abstract class ServerTest {
    @TempDir
    Path folder;
    Server server;

    @BeforeEach
    void enable() throws Exception {
        start(true);
        run("join alice op", "join bob");
    }

    String start(boolean economy) throws Exception {
        server = new Server(folder, economy);
        return String.join("\n", server.load(new URL(getClass().getResource("/plugin.yml"), ".")));
    }

    /** Runs console lines; returns what they printed, a line each. */
    String run(String... lines) {
        return Arrays.stream(lines).flatMap(line -> server.exec(line).stream()).collect(Collectors.joining("\n"));
    }

    static void assertShows(String output, String... expected) {
        for (String text : expected)
            assertTrue(output.contains(text), () -> "expected '" + text + "' in:\n" + output);
    }

    static void assertNotShows(String output, String text) {
        assertFalse(output.contains(text), () -> "did not expect '" + text + "' in:\n" + output);
    }
}
