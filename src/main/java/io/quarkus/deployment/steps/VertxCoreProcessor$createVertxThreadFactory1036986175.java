/*
 * Creates a thread factory for launch mode NORMAL and publishes it as proxykey12, which
 * ThreadPoolSetup reads as a ThreadFactory when it builds the executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        final Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new VertxCoreRecorder();
        // The mode comes from a fixed constant name, not from configuration, so this task always
        // passes NORMAL.
        final LaunchMode mode = LaunchMode.valueOf("NORMAL");
        // The stored object must be a ThreadFactory, because ThreadPoolSetup casts it to that
        // type.
        context.putValue("proxykey12",
                ((VertxCoreRecorder) results[0]).createThreadFactory(mode));
    }
}
