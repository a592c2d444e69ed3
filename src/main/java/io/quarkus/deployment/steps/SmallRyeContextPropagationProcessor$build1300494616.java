/*
 * Sets up SmallRye context propagation at startup. It configures the runtime with the executor
 * from proxykey32 and the shutdown context. It then builds a managed executor from that executor
 * and stores it under proxykey53.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] availables = new Object[2];
        deploy_0(startupContext, availables);
    }

    public void deploy_0(StartupContext startupContext, Object[] availables) {
        availables[0] = new SmallRyeContextPropagationRecorder();
        // proxykey32 is the same key the Mutiny startup task reads, so both receive whatever
        // executor an earlier task stored there.
        ExecutorService executor = (ExecutorService)startupContext.getValue("proxykey32");
        ShutdownContext shutdownContext = (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        ((SmallRyeContextPropagationRecorder)availables[0]).configureRuntime(executor, shutdownContext);
        // configureRuntime is called before the managed executor is created. The executor is
        // looked up again under proxykey32 for this call instead of reusing the local variable.
        startupContext.putValue("proxykey53", ((SmallRyeContextPropagationRecorder)availables[0]).initializeManagedExecutor((ExecutorService)startupContext.getValue("proxykey32")));
    }
}
