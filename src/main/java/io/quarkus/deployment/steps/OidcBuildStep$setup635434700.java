/*
 * Runs the main OIDC setup at startup, passing the OIDC and TLS configuration and the Vert.x
 * supplier to OidcRecorder.setup. Its result is stored under proxykey57.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup635434700 implements StartupTask {
    public OidcBuildStep$setup635434700() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] availables = new Object[4];
        deploy_0(startupContext, availables);
    }

    public void deploy_0(StartupContext startupContext, Object[] availables) {
        availables[0] = new OidcRecorder();
        // Both configuration objects come from static fields of Config, not from the startup
        // context.
        availables[2] = Config.OidcConfig;
        availables[3] = Config.TlsConfig;
        // This reads the same proxykey42 supplier as the token cache task, so both tasks rely on
        // an earlier task having stored it.
        Supplier vertx = (Supplier)startupContext.getValue("proxykey42");
        startupContext.putValue("proxykey57", ((OidcRecorder)availables[0]).setup((OidcConfig)availables[2], vertx, (TlsConfig)availables[3]));
    }
}
