/*
 * Configures Vert.x and forces it to start. A VertxRecorder calls configureVertx with the supplier
 * from "proxykey42", two new empty HashMaps, NORMAL launch mode and the shutdown context. It then
 * calls forceStart with the same supplier and stores the returned value as "proxykey78".
 */
package io.quarkus.deployment.steps;

import java.util.HashMap;
import java.util.Map;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        Object[] parameters = new Object[6];
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] parameters)
    {
        parameters[0] = new io.quarkus.vertx.runtime.VertxRecorder();

        java.util.HashMap newMap = new java.util.HashMap();
        parameters[2] = newMap;
        // The two maps are distinct objects: the one in slots 2 and 3 is passed as the second
        // argument, and the one in slots 4 and 5 is passed last.
        parameters[3] = parameters[2];
        java.util.HashMap newMap1 = new java.util.HashMap();
        parameters[4] = newMap1;
        parameters[5] = parameters[4];

        Object vertxSupplier = startupContext.getValue("proxykey42");
        HashMap map = (java.util.HashMap) parameters[3];
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Map map1 = (java.util.HashMap) parameters[5];
        ((io.quarkus.vertx.runtime.VertxRecorder) parameters[0]).configureVertx((java.util.function.Supplier) vertxSupplier,
                map,
                launchMode,
                (io.quarkus.runtime.ShutdownContext) shutdownContext,
                map1);

        // forceStart is called only after configureVertx returns, with the supplier fetched again
        // under "proxykey42".
        io.quarkus.runtime.RuntimeValue mutinyVertx = ((io.quarkus.vertx.runtime.VertxRecorder) parameters[0]).forceStart((java.util.function.Supplier) startupContext.getValue("proxykey42"));
        startupContext.putValue("proxykey78", mutinyVertx);
    }
}
