/*
 * Starts the HTTP server. It builds a recorder from the HTTP configuration and calls startServer
 * with the Vert.x supplier from "proxykey42", the shutdown context, NORMAL launch mode, fixed
 * boolean flags, the supplier stored as "proxykey29" and a new empty list. Any Throwable from
 * these steps leaves deploy_0 unchanged through rethrow, even though the method declares no
 * checked exceptions.
 */
package io.quarkus.deployment.steps;

import java.util.List;

public class VertxHttpProcessor$openSocket1866188241 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // The highest index used is 5, so the array needs six elements.
        Object[] parameters = new Object[6];
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] parameters) {
        try {
            parameters[4] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            parameters[5] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) parameters[4];
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) parameters[5];
            io.quarkus.runtime.RuntimeValue configurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
            parameters[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, configurationValue);

            // A new empty list is passed as the seventh argument of startServer; slot 3 aliases
            // it.
            java.util.ArrayList newList = new java.util.ArrayList();
            parameters[2] = newList;
            parameters[3] = parameters[2];

            Object vertxSupplier = startupContext.getValue("proxykey42");
            // The numbered keys are plain strings, but the shutdown context is looked up by the
            // fully qualified name of ShutdownContext.
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
            Object supplier = startupContext.getValue("proxykey29");
            List list = (java.util.ArrayList) parameters[3];
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).startServer((java.util.function.Supplier) vertxSupplier,
                            (io.quarkus.runtime.ShutdownContext) shutdownContext,
                            launchMode,
                            false,
                            true,
                            (java.util.function.Supplier) supplier,
                            list,
                            false);

        } catch (Throwable t) {
            // rethrow never returns. Declaring a RuntimeException result lets this line be a throw
            // statement, so the compiler sees that the catch block ends abruptly.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t)
            throws T {
        // T is erased, so the cast is not checked at runtime, and t is thrown as the same object
        // whatever its type.
        throw (T) t;
    }
}
