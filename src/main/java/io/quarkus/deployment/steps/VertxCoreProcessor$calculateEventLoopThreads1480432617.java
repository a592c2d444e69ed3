/*
 * Computes the event-loop thread count at runtime start. A VertxCoreRecorder reads the Vert.x
 * configuration root from Config, and the result of calculateEventLoopThreads is stored in the
 * startup context under "proxykey29", where later steps fetch it by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$calculateEventLoopThreads1480432617 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.calculateEventLoopThreads");
        final Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new VertxCoreRecorder();
        results[2] = Config.VertxConfiguration;
        context.putValue("proxykey29",
                ((VertxCoreRecorder) results[0]).calculateEventLoopThreads((VertxConfiguration) results[2]));
    }
}
