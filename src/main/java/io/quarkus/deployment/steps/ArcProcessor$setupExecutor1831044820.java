/*
 * Passes the executor service stored under "proxykey32" by an earlier startup task to a new
 * ArcRecorder through initExecutor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new ArcRecorder();
        // The cast below lets null through but throws ClassCastException for a value of any other
        // type.
        Object proxykey32 = context.getValue("proxykey32");
        ((ArcRecorder) slots[0]).initExecutor((ExecutorService) proxykey32);
    }
}
