/*
 * Configures the Vert.x core from VertxConfiguration, the shutdown context and the executor that
 * ThreadPoolSetup stores as proxykey32, and publishes the result as proxykey42. It also publishes
 * the recorder's mainSupplier and bossSupplier as proxykey44 and proxykey45.
 * SyntheticBeansProcessor.initRuntime reads all three of these keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        final Object[] results = new Object[5];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new VertxCoreRecorder();
        results[2] = Config.VertxConfiguration;
        // Slots 3 and 4 hold the same empty list, so configureVertx receives a list with no
        // elements.
        results[3] = new ArrayList<>();
        results[4] = results[3];
        final VertxConfiguration configuration = (VertxConfiguration) results[2];
        final LaunchMode mode = LaunchMode.valueOf("NORMAL");
        Object val = context.getValue("io.quarkus.runtime.ShutdownContext");
        final ShutdownContext shutdownContext = (ShutdownContext) val;
        final List list = (List) results[4];
        // Read only after ThreadPoolSetup has put it; otherwise the cast below gets whatever the
        // context holds for this key.
        val = context.getValue("proxykey32");
        final ExecutorService executorService = (ExecutorService) val;
        VertxCoreRecorder recorder = (VertxCoreRecorder) results[0];
        context.putValue("proxykey42",
                recorder.configureVertx(configuration, mode, shutdownContext, list, executorService));
        // mainSupplier and bossSupplier are called on the same recorder instance that ran
        // configureVertx.
        context.putValue("proxykey44", recorder.mainSupplier());
        context.putValue("proxykey45", recorder.bossSupplier());
    }
}
