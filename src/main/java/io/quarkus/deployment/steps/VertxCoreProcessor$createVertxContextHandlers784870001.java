/*
 * Publishes the VertxCoreRecorder execution context handler as proxykey20, which ThreadPoolSetup
 * reads as a ContextHandler when it builds the executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        final Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new VertxCoreRecorder();
        // The recorder is created for this single call and is not kept after deploy_0 returns.
        context.putValue("proxykey20",
                ((VertxCoreRecorder) results[0]).executionContextHandler());
    }
}
