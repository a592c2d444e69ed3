/*
 * Checks bearer-token authentication and path permissions against a stub OIDC server, then checks
 * CORS preflight answers. The application first starts while nothing listens on the OIDC port, so
 * its log must report the server as unavailable. The stub is started only afterwards, on the port
 * reserved earlier, and every token request goes to it. The CORS test runs without OIDC.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class SecurityTest {

    @Test
    void bearerTokensAndPathPermissions() throws Exception {
        int oidcPort;
        // Binds to port 0 to get a free port, then releases it when the socket closes, so the stub
        // can bind it later.
        try (ServerSocket socket = new ServerSocket(0)) {
            oidcPort = socket.getLocalPort();
        }
        String realm = "http://localhost:" + oidcPort + "/realms/quarkus";
        // /q/health/well needs any authenticated user, and /q/health/live needs the admin role
        // through the admin-only policy.
        try (RunningServer server = new RunningServer("quarkus.oidc.auth-server-url=" + realm,
                "quarkus.http.auth.permission.secured.paths=/q/health/well",
                "quarkus.http.auth.permission.secured.policy=authenticated",
                "quarkus.http.auth.policy.admin-only.roles-allowed=admin",
                "quarkus.http.auth.permission.admin.paths=/q/health/live",
                "quarkus.http.auth.permission.admin.policy=admin-only")) {
            assertTrue(server.started(), server::output);
            assertTrue(server.output().contains("OIDC server is not available at the '" + realm), server::output);
            // Runs the stub's source file directly with the java launcher, passing the reserved
            // port.
            Process oidc = new ProcessBuilder(ProcessHandle.current().info().command().get(), "stubs/OidcServer.java",
                    String.valueOf(oidcPort)).redirectErrorStream(true).start();
            try {
                // Blocks until the stub prints its first line, so no request is sent before it
                // listens.
                assertTrue(new BufferedReader(new InputStreamReader(oidc.getInputStream())).readLine().contains("listening"));
                // Without a token the secured path gives 401, while readiness, covered by no
                // permission, stays open at 200.
                assertEquals(401, server.get("/q/health/well").statusCode());
                assertEquals(200, server.get("/q/health/ready").statusCode());
                // alice, requested with groups=admin, passes both the authenticated path and the
                // admin-only one.
                String alice = token(realm, "username=alice&groups=admin");
                assertEquals(200, server.get("/q/health/well", "Authorization", "Bearer " + alice).statusCode());
                assertEquals(200, server.get("/q/health/live", "Authorization", "Bearer " + alice).statusCode());
                // bob, requested with groups=user, is authenticated, so /q/health/live refuses him
                // with 403 instead of 401.
                String bob = token(realm, "username=bob&groups=user");
                assertEquals(200, server.get("/q/health/well", "Authorization", "Bearer " + bob).statusCode());
                assertEquals(403, server.get("/q/health/live", "Authorization", "Bearer " + bob).statusCode());
                // Replaces the token's last four characters, and the server must then reject it
                // with 401.
                String tampered = alice.substring(0, alice.length() - 4) + "AAAA";
                assertEquals(401, server.get("/q/health/well", "Authorization", "Bearer " + tampered).statusCode());
                // Asks the stub for a token with expires_in=-60, and the server must reject it
                // with 401.
                String expired = token(realm, "username=alice&groups=admin&expires_in=-60");
                assertEquals(401, server.get("/q/health/well", "Authorization", "Bearer " + expired).statusCode());
            } finally {
                // Stops the stub even if an assertion fails.
                oidc.destroy();
            }
        }
    }

    /**
     * POSTs the form to the realm's token endpoint and takes access_token out of the reply with a
     * regex. The pattern expects no space around the colon, as in "access_token":"abc", and fails
     * with the reply body when nothing matches.
     */
    static String token(String realm, String form) throws Exception {
        HttpResponse<String> response = RunningServer.CLIENT.send(HttpRequest
                .newBuilder(URI.create(realm + "/protocol/openid-connect/token"))
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        Matcher token = Pattern.compile("\"access_token\":\"([^\"]+)\"").matcher(response.body());
        assertTrue(token.find(), response.body());
        return token.group(1);
    }

    @Test
    void corsPreflightFromAllowedOriginsOnly() throws Exception {
        try (RunningServer server = new RunningServer("quarkus.http.cors=true",
                "quarkus.http.cors.origins=http://good.example")) {
            assertTrue(server.started(), server::output);
            HttpResponse<String> allowed = server.send("OPTIONS", "/q/health", "Origin", "http://good.example",
                    "Access-Control-Request-Method", "GET");
            // A preflight from the configured origin gets that origin echoed back.
            assertEquals(Optional.of("http://good.example"),
                    allowed.headers().firstValue("Access-Control-Allow-Origin"));
            HttpResponse<String> other = server.send("OPTIONS", "/q/health", "Origin", "http://other.example",
                    "Access-Control-Request-Method", "GET");
            // A preflight from any other origin gets no Access-Control-Allow-Origin header at all.
            assertFalse(other.headers().firstValue("Access-Control-Allow-Origin").isPresent());
        }
    }
}
