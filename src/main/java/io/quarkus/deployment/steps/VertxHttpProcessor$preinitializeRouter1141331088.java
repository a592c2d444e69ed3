/*
 * Creates the main router and its Mutiny counterpart. A recorder built from the HTTP configuration
 * calls initializeRouter with the Vert.x supplier from "proxykey42" and stores the result as
 * "proxykey51". It then reads that value back to create the Mutiny router, which it stores as
 * "proxykey55". The finalizeRouter task reads both keys.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] parameters = new Object[4];
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] parameters)
    {
        parameters[2] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        parameters[3] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) parameters[2];
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) parameters[3];
        io.quarkus.runtime.RuntimeValue configurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        parameters[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, configurationValue);

        Object vertxSupplier = startupContext.getValue("proxykey42");
        io.quarkus.runtime.RuntimeValue mainRouter = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).initializeRouter((java.util.function.Supplier) vertxSupplier);
        // The router must be stored before the next call because createMutinyRouter receives the
        // value fetched from the context under this key, not the local variable.
        startupContext.putValue("proxykey51", mainRouter);

        io.quarkus.runtime.RuntimeValue mutinyRouter = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).createMutinyRouter((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey51"));
        startupContext.putValue("proxykey55", mutinyRouter);
    }
}
