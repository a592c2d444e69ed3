/*
 * Fires the lifecycle-events step at runtime start. handleLifecycleEvents receives the
 * ShutdownContext held in the startup context, the NORMAL launch mode and false as its third
 * argument.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        final Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new ArcRecorder();
        // The ShutdownContext is fetched by its class name from the shared startup context rather
        // than passed in, so this step depends on whatever stored it there.
        Object val = context.getValue("io.quarkus.runtime.ShutdownContext");
        final LaunchMode mode = LaunchMode.valueOf("NORMAL");
        ((ArcRecorder) results[0]).handleLifecycleEvents((ShutdownContext) val, mode, false);
    }
}
