/*
 * Installs the HTTP security handlers during static init, at the place ApplicationImpl gives it in
 * that phase. deploy_0 builds an HttpSecurityRecorder from the HTTP runtime and build-time
 * configuration and puts its authentication and permission-check handlers into the startup
 * context. It then assembles a map of policies by name and stores the result of initPermissions
 * under its own key. The three built-in policies go in first, so a role policy configured under
 * one of their names replaces it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1622815925 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        final Object[] results = new Object[5];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[2] = Config.HttpConfiguration_2;
        results[3] = Config.HttpBuildTimeConfig;
        final HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) results[3];
        results[0] = new HttpSecurityRecorder(new RuntimeValue((HttpConfiguration) results[2]), buildTimeConfig);
        HttpSecurityRecorder recorder = (HttpSecurityRecorder) results[0];
        // The handler is built according to the build-time auth.proactive flag and stored under
        // "proxykey35"; the permission-check handler follows under "proxykey36".
        context.putValue("proxykey35", recorder.authenticationMechanismHandler(buildTimeConfig.auth.proactive));
        context.putValue("proxykey36", recorder.permissionCheckHandler());
        results[4] = new HashMap<>();
        final Map policies = (Map) results[4];
        policies.put("deny", new SupplierImpl(new DenySecurityPolicy()));
        policies.put("permit", new SupplierImpl(new PermitSecurityPolicy()));
        policies.put("authenticated", new SupplierImpl(new AuthenticatedHttpSecurityPolicy()));
        // Each configured role policy becomes a RolesAllowedHttpSecurityPolicy under its own key,
        // built with the roles its PolicyConfig allows. For example, a role policy keyed
        // admin-only adds the key admin-only next to deny, permit and authenticated.
        for (Map.Entry<String, PolicyConfig> policy : buildTimeConfig.auth.rolePolicy.entrySet()) {
            policies.put(policy.getKey(),
                    new SupplierImpl(new RolesAllowedHttpSecurityPolicy(policy.getValue().rolesAllowed)));
        }
        // initPermissions has to see the complete map, so it runs only after the loop; its result
        // is stored under "proxykey38".
        context.putValue("proxykey38", recorder.initPermissions(buildTimeConfig, policies));
    }
}
