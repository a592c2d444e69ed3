/*
 * Builds the CORS handler at runtime start from the HTTP runtime configuration and stores it in
 * the startup context under "proxykey25". ApplicationImpl runs this step after the router is
 * initialized and before it is finalized.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1513920482 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        final Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[2] = Config.HttpConfiguration_2;
        results[0] = new CORSRecorder((HttpConfiguration) results[2]);
        context.putValue("proxykey25", ((CORSRecorder) results[0]).corsHandler());
    }
}
