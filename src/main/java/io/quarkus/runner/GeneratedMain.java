/*
 * Entry point: installs the JBoss log manager for java.util.logging, marks the start of main for
 * timing, then runs Quarkus.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runtime.Quarkus;

public class GeneratedMain {

    public static void main(String[] args) {
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.mainStarted();
        Quarkus.run(args);
    }
}
