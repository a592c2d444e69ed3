/*
 * Sets up the OIDC token cache at startup from the OIDC configuration and a Vert.x supplier. What
 * setupTokenCache returns is stored under proxykey60 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {
    public OidcBuildStep$addDefaultCacheBean1770137752() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        Object[] availables = new Object[3];
        deploy_0(startupContext, availables);
    }

    public void deploy_0(StartupContext startupContext, Object[] availables) {
        availables[0] = new OidcRecorder();
        availables[2] = Config.OidcConfig;
        // The supplier under proxykey42 must have been put into the startup context by an earlier
        // task before this one runs.
        Supplier vertx = (Supplier)startupContext.getValue("proxykey42");
        startupContext.putValue("proxykey60", ((OidcRecorder)availables[0]).setupTokenCache((OidcConfig)availables[2], vertx));
    }
}
