/*
 * Starts the application in a process of its own through RunningServer and checks it over HTTP.
 * Each health route answers 200 with a JSON UP status, readiness turns to 503 once shutdown
 * begins, and the health UI is served while unknown pages give 404.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class HealthTest {

    @Test
    void healthRoutesAnswerUp() throws Exception {
        try (RunningServer server = new RunningServer()) {
            // The server log becomes the failure message, read only if the assertion fails.
            assertTrue(server.started(), server::output);
            for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/started",
                    "/q/health/well", "/q/health/group" }) {
                HttpResponse<String> response = server.get(path);
                assertEquals(200, response.statusCode(), path);
                assertTrue(response.headers().firstValue("content-type").orElse("").startsWith("application/json"));
                assertTrue(response.body().contains("\"status\": \"UP\""), response.body());
                // The Graceful Shutdown check must appear only on /q/health and /q/health/ready;
                // /q/health/live, for example, matches the pattern and so expects no such check.
                // The expected text includes a newline and indentation, so it depends on the
                // pretty-printed layout of the JSON.
                assertEquals(!path.matches(".*/(live|started|well|group)"), response.body().contains(
                        "\"name\": \"Graceful Shutdown\",\n            \"status\": \"UP\""), path + response.body());
            }
        }
    }

    @Test
    void requestsGetServiceUnavailableWhileShuttingDown() throws Exception {
        try (RunningServer server = new RunningServer("quarkus.shutdown.timeout=5s")) {
            assertTrue(server.started(), server::output);
            // a static resource's request stays counted as in flight until the shutdown times out
            assertEquals(200, server.get("/health-ui/index.html").statusCode());
            // Asks the process to end normally, which starts the graceful shutdown.
            server.process.destroy();
            int status = 200;
            // Polls readiness up to 50 times, 100 ms apart, about 5 seconds in all, and stops at
            // the first answer other than 200.
            for (int i = 0; i < 50 && status == 200; i++) {
                Thread.sleep(100);
                status = server.get("/q/health/ready").statusCode();
            }
            assertEquals(503, status);
            // Waits for the exit, because the timeout message is logged only after the 5-second
            // shutdown timeout has passed.
            server.exitCode();
            assertTrue(server.output().contains("Timed out waiting for graceful shutdown"), server::output);
        }
    }

    @Test
    void healthUiIsServed() throws Exception {
        try (RunningServer server = new RunningServer()) {
            assertTrue(server.started(), server::output);
            for (String path : new String[] { "/health-ui/", "/health-ui/index.html" }) {
                HttpResponse<String> response = server.get(path);
                assertEquals(200, response.statusCode(), path);
                assertTrue(response.body().contains("healthui.js"), response.body());
            }
            // A path under /health-ui that matches no file must give 404.
            assertEquals(404, server.get("/health-ui/missing.html").statusCode());
        }
    }
}
