/*
 * Runs GeneratedMain in a child JVM with the same java executable and class path, with stdout and
 * stderr written to a temporary log. started() polls that log until the server reports its port,
 * and send and get use that port, so started() must return true before any request. close stops
 * the process and falls back to a forced kill.
 */
package io.quarkus.runner;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The application started by its main, in a process of its own on a free port of this machine's loopback. */
class RunningServer implements AutoCloseable {

    /**
     * Shared by every server and by SecurityTest. Forcing HTTP/1.1 stops the client from asking to
     * upgrade plain-HTTP requests to HTTP/2, which it would otherwise do by default.
     */
    static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    final Process process;
    /**
     * Created during field initialization, before the constructor body runs, and deleted when the
     * test JVM exits.
     */
    final File log = File.createTempFile("server", ".log");
    /**
     * Stays 0 until started() reads it from the log.
     */
    int port;

    RunningServer(String... properties) throws Exception {
        // Extra properties are added as -D options before the main class, so the child JVM sees
        // them as system properties next to quarkus.http.port=0.
        List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().get(), "-cp",
                System.getProperty("java.class.path"), "-Dquarkus.http.port=0"));
        for (String property : properties) {
            command.add("-D" + property);
        }
        command.add(GeneratedMain.class.getName());
        log.deleteOnExit();
        process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
    }

    String output() {
        try {
            return Files.readString(log.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Waits for the start and tells whether the server listens. */
    boolean started() throws Exception {
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60); System.nanoTime() < end;) {
            Matcher listening = Pattern.compile("Listening on: http://[^:]+:(\\d+)").matcher(output());
            if (output().contains("Installed features") && listening.find()) {
                port = Integer.parseInt(listening.group(1));
                return true;
            }
            // Returns true only when the process has ended, which means it will not start;
            // otherwise the call serves as a 100 ms pause between polls.
            if (process.waitFor(100, TimeUnit.MILLISECONDS)) {
                return false;
            }
        }
        return false;
    }

    HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        // Headers come as name, value pairs, such as "Authorization" followed by its value; with
        // none given, the builder call is skipped.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    HttpResponse<String> get(String path, String... headers) throws Exception {
        return send("GET", path, headers);
    }

    /** Waits for the process to end. */
    int exitCode() throws Exception {
        // Gives the process 60 seconds and fails with its log if it is still running.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            throw new AssertionError("the server did not stop:\n" + output());
        }
        return process.exitValue();
    }

    @Override
    public void close() throws Exception {
        process.destroy();
        // Gives a normal stop 30 seconds before killing the process.
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
    }
}
