/*
 * Creates the framework router and registers the health endpoints on it. A recorder built from the
 * HTTP configuration calls initializeRouter with the Vert.x supplier from "proxykey42" and stores
 * the result as "proxykey100", which the finalizeRouter task later passes to mountFrameworkRouter
 * with "/q/". Six routes follow one pattern: a BasicRoute gets a path, a new SmallRye handler is
 * created, and addRoute attaches the pair to the router read back from "proxykey100" with the
 * BLOCKING handler type. The paths are "/health", "/health/live", "/health/ready",
 * "/health/group", "/health/well" and "/health/started".
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter1092737031 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // The highest index written is 27 (the runtime configuration), so the array needs
        // twenty-eight elements. Each route uses four consecutive slots, so a new route needs four
        // more.
        Object[] parameters = new Object[28];
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] parameters)
    {
        parameters[26] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        parameters[27] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

        // Both configuration objects come from static fields of
        // io.quarkus.runtime.generated.Config and are cast to their concrete types here.
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) parameters[26];
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) parameters[27];
        io.quarkus.runtime.RuntimeValue configurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        parameters[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, configurationValue);

        Object vertxSupplier = startupContext.getValue("proxykey42");
        io.quarkus.runtime.RuntimeValue frameworkRouter = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).initializeRouter((java.util.function.Supplier) vertxSupplier);
        // The router is stored before any addRoute call because each route below fetches it again
        // from the context under this key instead of using the local variable.
        startupContext.putValue("proxykey100", frameworkRouter);
        // A route starts empty; its path is the only property set here.
        io.quarkus.vertx.http.runtime.BasicRoute newHealthRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        parameters[2] = newHealthRoute;

        io.quarkus.vertx.http.runtime.BasicRoute healthRoute = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[2];

        // The first route uses the bare "/health" path; each of the five routes below adds one
        // more segment to it.
        healthRoute.setPath("/health");
        parameters[3] = healthRoute;
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler newHealthHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        parameters[4] = newHealthHandler;
        // Slot 5 aliases slot 4 and holds the same handler object, not a copy.
        parameters[5] = parameters[4];

        // This returns the same RuntimeValue stored just above, so all six routes are added to one
        // router.
        Object router = startupContext.getValue("proxykey100");
        io.quarkus.vertx.http.runtime.BasicRoute route = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[3];
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler handler = (io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) parameters[5];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute((io.quarkus.runtime.RuntimeValue) router, route, handler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute newLivenessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        parameters[6] = newLivenessRoute;

        io.quarkus.vertx.http.runtime.BasicRoute livenessRoute = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[6];

        // The liveness route follows the same four-slot pattern in slots 6 to 9: the new route,
        // the route after setPath, the new handler and its alias.
        livenessRoute.setPath("/health/live");
        parameters[7] = livenessRoute;
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler newLivenessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        parameters[8] = newLivenessHandler;
        parameters[9] = parameters[8];

        Object router1 = startupContext.getValue("proxykey100");
        io.quarkus.vertx.http.runtime.BasicRoute route1 = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[7];
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler handler1 = (io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) parameters[9];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute((io.quarkus.runtime.RuntimeValue) router1, route1, handler1, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute newReadinessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        parameters[10] = newReadinessRoute;

        io.quarkus.vertx.http.runtime.BasicRoute readinessRoute = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[10];

        readinessRoute.setPath("/health/ready");
        parameters[11] = readinessRoute;
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler newReadinessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        parameters[12] = newReadinessHandler;
        parameters[13] = parameters[12];

        Object router2 = startupContext.getValue("proxykey100");
        io.quarkus.vertx.http.runtime.BasicRoute route2 = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[11];
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler handler2 = (io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) parameters[13];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute((io.quarkus.runtime.RuntimeValue) router2, route2, handler2, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute newGroupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        parameters[14] = newGroupRoute;

        io.quarkus.vertx.http.runtime.BasicRoute groupRoute = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[14];

        groupRoute.setPath("/health/group");
        parameters[15] = groupRoute;
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler newGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        parameters[16] = newGroupHandler;
        parameters[17] = parameters[16];

        Object router3 = startupContext.getValue("proxykey100");
        io.quarkus.vertx.http.runtime.BasicRoute route3 = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[15];
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler handler3 = (io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) parameters[17];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute((io.quarkus.runtime.RuntimeValue) router3, route3, handler3, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute newWellnessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        parameters[18] = newWellnessRoute;

        io.quarkus.vertx.http.runtime.BasicRoute wellnessRoute = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[18];

        // The wellness route uses slots 18 to 21 in the same way.
        wellnessRoute.setPath("/health/well");
        parameters[19] = wellnessRoute;
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler newWellnessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        parameters[20] = newWellnessHandler;
        parameters[21] = parameters[20];

        Object router4 = startupContext.getValue("proxykey100");
        io.quarkus.vertx.http.runtime.BasicRoute route4 = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[19];
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler handler4 = (io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) parameters[21];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute((io.quarkus.runtime.RuntimeValue) router4, route4, handler4, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute newStartupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        parameters[22] = newStartupRoute;

        io.quarkus.vertx.http.runtime.BasicRoute startupRoute = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[22];

        startupRoute.setPath("/health/started");
        parameters[23] = startupRoute;
        // Each path gets its own new handler instance; no handler object is shared between routes.
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler newStartupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        parameters[24] = newStartupHandler;
        parameters[25] = parameters[24];

        // Nothing between the lookups replaces "proxykey100", so this is still the router stored
        // at the start of the method.
        Object router5 = startupContext.getValue("proxykey100");
        io.quarkus.vertx.http.runtime.BasicRoute route5 = (io.quarkus.vertx.http.runtime.BasicRoute) parameters[23];
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler handler5 = (io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) parameters[25];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute((io.quarkus.runtime.RuntimeValue) router5, route5, handler5, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
    }
}
