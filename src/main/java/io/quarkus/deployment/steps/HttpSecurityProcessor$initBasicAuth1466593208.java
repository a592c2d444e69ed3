/*
 * Sets up basic authentication when the application starts at runtime. It takes the HTTP runtime
 * and build-time configuration roots from Config and wraps the runtime one in a RuntimeValue for
 * an HttpSecurityRecorder. What setupBasicAuth returns is stored in the shared startup context
 * under "proxykey22", where later steps fetch it by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth1466593208 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        final Object[] results = new Object[4];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[2] = Config.HttpConfiguration_2;
        results[3] = Config.HttpBuildTimeConfig;
        final HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) results[3];
        results[0] = new HttpSecurityRecorder(new RuntimeValue((HttpConfiguration) results[2]), buildTimeConfig);
        // The build-time configuration reaches the recorder twice: once through its constructor
        // and again as the argument of setupBasicAuth.
        context.putValue("proxykey22", ((HttpSecurityRecorder) results[0]).setupBasicAuth(buildTimeConfig));
    }
}
