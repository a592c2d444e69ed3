/*
 * Stand-in for the OIDC server (a sign-in service such as Keycloak), which cannot be had here: a plain
 * program that serves, for any realm path, the discovery document, the JWKS of its own RSA key and a token
 * endpoint that signs an RS256 access token for the user and roles (groups) it is asked for.
 *
 * Start: java stubs/OidcServer.java [port]   (8180 by default; 0 takes a free port; it prints the port)
 * Token: curl -d username=alice -d groups=admin,user http://localhost:8180/realms/quarkus/protocol/openid-connect/token
 *        (expires_in=<seconds> sets the token's lifetime, 300 by default)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Generates one RSA key pair at start and answers any path ending in a known endpoint, taking the
 * issuer from the Host header and the path prefix, so tokens it signs verify against the JWKS and
 * discovery it serves for that prefix.
 */
public class OidcServer {

    static final String DISCOVERY = "/.well-known/openid-configuration";
    static final String CERTS = "/protocol/openid-connect/certs";
    static final String TOKEN = "/protocol/openid-connect/token";

    public static void main(String[] args) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair key = generator.generateKeyPair();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost",
                args.length > 0 ? Integer.parseInt(args[0]) : 8180), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                for (String endpoint : new String[] { DISCOVERY, CERTS, TOKEN }) {
                    if (path.endsWith(endpoint)) {
                        String issuer = "http://" + exchange.getRequestHeaders().getFirst("Host")
                                + path.substring(0, path.length() - endpoint.length());
                        // The token reply holds only access_token and token_type, without the
                        // expires_in that Keycloak sends.
                        respond(exchange, 200, endpoint == DISCOVERY ? discovery(issuer)
                                : endpoint == CERTS ? jwks((RSAPublicKey) key.getPublic())
                                        : "{\"access_token\":\"" + token(issuer, form(exchange), key)
                                                + "\",\"token_type\":\"Bearer\"}");
                        return;
                    }
                }
                respond(exchange, 404, "{\"error\":\"not found\"}");
            } catch (Exception e) {
                respond(exchange, 500, "{\"error\":\"" + e + "\"}");
            }
        });
        server.start();
        System.out.println("OIDC stand-in listening on port " + server.getAddress().getPort());
    }

    static String discovery(String issuer) {
        return "{\"issuer\":\"" + issuer + "\",\"jwks_uri\":\"" + issuer + CERTS + "\",\"token_endpoint\":\"" + issuer
                + TOKEN + "\"}";
    }

    static String jwks(RSAPublicKey key) {
        return "{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"k1\",\"use\":\"sig\",\"alg\":\"RS256\",\"n\":\""
                + base64(key.getModulus()) + "\",\"e\":\"" + base64(key.getPublicExponent()) + "\"}]}";
    }

    /**
     * Unlike Keycloak, which checks the client and the user's credentials first, this signs a
     * token for whatever username and groups the form gives, with no grant_type check.
     */
    static String token(String issuer, Map<String, String> form, KeyPair key) throws Exception {
        String user = form.getOrDefault("username", "alice");
        long now = System.currentTimeMillis() / 1000;
        String groups = Stream.of(form.getOrDefault("groups", "").split(",")).filter(g -> !g.isEmpty())
                .map(g -> "\"" + g + "\"").collect(Collectors.joining(","));
        String content = base64("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"k1\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64(("{\"iss\":\"" + issuer + "\",\"sub\":\"" + user + "\",\"preferred_username\":\"" + user
                        + "\",\"groups\":[" + groups + "],\"iat\":" + now + ",\"exp\":"
                        + (now + Long.parseLong(form.getOrDefault("expires_in", "300"))) + "}")
                        .getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key.getPrivate());
        signature.update(content.getBytes(StandardCharsets.US_ASCII));
        return content + "." + base64(signature.sign());
    }

    static Map<String, String> form(HttpExchange exchange) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String base64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return base64(bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes);
    }

    static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static void respond(HttpExchange exchange, int status, String json) throws java.io.IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
