/*
 * Builds the message bundle context at startup by handing two new, empty maps to a
 * MessageBundleRecorder. The result is stored in the startup context under proxykey76, where later
 * tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.MessageBundleRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class MessageBundleProcessor$initBundleContext87446725 implements StartupTask {
    public MessageBundleProcessor$initBundleContext87446725() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MessageBundleProcessor.initBundleContext");
        Object[] availables = new Object[6];
        deploy_0(startupContext, availables);
    }

    /**
     * The array carries each intermediate value by slot index. Slots 3 and 5 alias the maps in
     * slots 2 and 4 rather than copy them, so both slots refer to the same map objects.
     */
    public void deploy_0(StartupContext startupContext, Object[] availables) {
        availables[0] = new MessageBundleRecorder();
        availables[2] = new HashMap();
        availables[3] = availables[2];
        availables[4] = new HashMap();
        availables[5] = availables[4];
        Map bundles = (HashMap)availables[3];
        startupContext.putValue("proxykey76", ((MessageBundleRecorder)availables[0]).createContext(bundles, (HashMap)availables[5]));
    }
}
