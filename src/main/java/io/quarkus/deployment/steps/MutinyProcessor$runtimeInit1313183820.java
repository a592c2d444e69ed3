/*
 * Configures Mutiny's infrastructure at startup with an executor and the shutdown context, both
 * read from the startup context. An earlier task must already have stored the executor under
 * proxykey32.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class MutinyProcessor$runtimeInit1313183820 implements StartupTask {
    public MutinyProcessor$runtimeInit1313183820() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        Object[] availables = new Object[2];
        deploy_0(startupContext, availables);
    }

    public void deploy_0(StartupContext startupContext, Object[] availables) {
        availables[0] = new MutinyInfrastructure();
        ExecutorService executor = (ExecutorService)startupContext.getValue("proxykey32");
        // The shutdown context is looked up with its class name as key, unlike the numbered keys
        // used for values that other tasks store.
        ShutdownContext shutdownContext = (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        ((MutinyInfrastructure)availables[0]).configureMutinyInfrastructure(executor, shutdownContext);
    }
}
