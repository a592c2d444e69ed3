/*
 * Registers shutdown listeners at startup. A ShutdownRecorder built with the shutdown
 * configuration receives a list holding a new ShutdownReadinessListener, followed by the listener
 * another task stored under proxykey102.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {
    public ShutdownListenerBuildStep$setupShutdown1209845420() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] availables = new Object[7];
        deploy_0(startupContext, availables);
    }

    public void deploy_0(StartupContext startupContext, Object[] availables) {
        // The config is read into slot 6 before the recorder is made, since the recorder's
        // constructor takes it.
        availables[6] = Config.ShutdownConfig;
        availables[0] = new ShutdownRecorder((ShutdownConfig)availables[6]);
        // Capacity 2 fits the two listeners added. Their order, readiness listener first, is kept
        // in the list passed to setListeners.
        availables[4] = new ArrayList(2);
        availables[2] = new ShutdownReadinessListener();
        availables[3] = availables[2];
        List listeners = (List)availables[4];
        ShutdownReadinessListener readinessListener = (ShutdownReadinessListener)availables[3];
        listeners.add(readinessListener);
        // This value is taken as a plain Object and added to the raw list. The task expects an
        // earlier one to have put it into the startup context.
        Object listener = startupContext.getValue("proxykey102");
        listeners.add(listener);
        availables[5] = listeners;
        ((ShutdownRecorder)availables[0]).setListeners(listeners);
    }
}
