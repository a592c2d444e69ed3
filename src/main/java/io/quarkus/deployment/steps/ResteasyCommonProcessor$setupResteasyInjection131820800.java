/*
 * Runs the RESTEasy injector factory setup at startup, which needs no inputs. Its result is stored
 * under proxykey94 in the startup context, where other tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {
    public ResteasyCommonProcessor$setupResteasyInjection131820800() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        Object[] availables = new Object[2];
        deploy_0(startupContext, availables);
    }

    public void deploy_0(StartupContext startupContext, Object[] availables) {
        availables[0] = new ResteasyInjectorFactoryRecorder();
        // A fresh recorder is made just for this call and is not kept after it.
        startupContext.putValue("proxykey94", ((ResteasyInjectorFactoryRecorder)availables[0]).setup());
    }
}
