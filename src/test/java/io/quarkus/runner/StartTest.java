/*
 * Runs the server through RunningServer and checks its log output, an HTTP reply and its shutdown,
 * both for a normal start and for a start given a config value that cannot be parsed.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startsListensAndStops() throws Exception {
        try (RunningServer server = new RunningServer()) {
            assertTrue(server.started(), server::output);
            assertTrue(server.output().contains("Installed features: [cdi, oidc, qute"), server::output);
            // Any HTTP status shows the server is listening; this test expects 404 at the root
            // path.
            assertEquals(404, server.get("/").statusCode());
            server.process.destroy();
            // The stop message is checked only after destroying the process and reading its exit
            // code.
            server.exitCode();
            assertTrue(server.output().contains("health-service stopped in"), server::output);
        }
    }

    @Test
    void badConfigValueStopsTheStartNamingTheKey() throws Exception {
        // The value abc is not an int, so config loading fails and the start stops with exit code
        // 1.
        try (RunningServer server = new RunningServer("io.smallrye.health.timeout.seconds=abc")) {
            assertFalse(server.started(), server::output);
            assertEquals(1, server.exitCode());
            assertTrue(server.output().contains("Failed to load config value of type int for: "
                    + "io.smallrye.health.timeout.seconds"), server::output);
        }
    }
}
