/*
 * Builds the security check storage at startup. It first creates roles-allowed, permit-all,
 * authenticated and deny-all checks, two of each, and stores each under its own key. It then
 * starts a builder and registers the constructor and intercept method of four interceptor classes,
 * each with one of those checks. Finally it calls create on the builder. Every addMethod call
 * reads the builder and its check back from the startup context, so the puts must come first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {
    public SecurityProcessor$gatherSecurityChecks364299317() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        Object[] availables = new Object[12];
        deploy_0(startupContext, availables);
    }

    public void deploy_0(StartupContext startupContext, Object[] availables) {
        availables[0] = new SecurityCheckRecorder();
        // The roles array holds a single empty string. A new array with the same content is built
        // again for the second check, so each check gets its own array.
        String[] array = new String[1];
        array[0] = "";
        availables[2] = array;
        String[] strings = (String[])availables[2];
        SecurityCheckRecorder recorder = (SecurityCheckRecorder)availables[0];
        startupContext.putValue("proxykey63", recorder.rolesAllowed(strings));
        array = new String[1];
        array[0] = "";
        availables[3] = array;
        strings = (String[])availables[3];
        startupContext.putValue("proxykey64", recorder.rolesAllowed(strings));
        // Each check kind is requested in two separate calls, with the results stored under keys
        // 65/66, 67/68 and 69/70. One goes to an interceptor's constructor and the other to its
        // intercept method.
        startupContext.putValue("proxykey65", recorder.permitAll());
        startupContext.putValue("proxykey66", recorder.permitAll());
        startupContext.putValue("proxykey67", recorder.authenticated());
        startupContext.putValue("proxykey68", recorder.authenticated());
        startupContext.putValue("proxykey69", recorder.denyAll());
        startupContext.putValue("proxykey70", recorder.denyAll());
        // The builder is stored first so that each addMethod below can fetch it under proxykey72.
        // All of them add to this same value.
        startupContext.putValue("proxykey72", recorder.newBuilder());
        // An empty parameter type array describes the no-argument constructor, which the JVM names
        // <init>.
        availables[4] = new String[0];
        // The pairings are: permit-all 65/66 to PermitAllInterceptor, deny-all 69/70 to
        // DenyAllInterceptor, roles-allowed 63/64 to RolesAllowedInterceptor, and authenticated
        // 67/68 to AuthenticatedInterceptor.
        RuntimeValue builder = (RuntimeValue)startupContext.getValue("proxykey72");
        strings = (String[])availables[4];
        SecurityCheck check = (SecurityCheck)startupContext.getValue("proxykey65");
        // Each registration names the class, the method, its parameter type names and the check
        // for that method.
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", strings, check);
        array = new String[1];
        // Intercept methods are described by one parameter type name,
        // javax.interceptor.InvocationContext.
        array[0] = "javax.interceptor.InvocationContext";
        availables[5] = array;
        builder = (RuntimeValue)startupContext.getValue("proxykey72");
        strings = (String[])availables[5];
        check = (SecurityCheck)startupContext.getValue("proxykey66");
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", strings, check);
        availables[6] = new String[0];
        builder = (RuntimeValue)startupContext.getValue("proxykey72");
        strings = (String[])availables[6];
        check = (SecurityCheck)startupContext.getValue("proxykey69");
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", strings, check);
        array = new String[1];
        array[0] = "javax.interceptor.InvocationContext";
        availables[7] = array;
        builder = (RuntimeValue)startupContext.getValue("proxykey72");
        strings = (String[])availables[7];
        check = (SecurityCheck)startupContext.getValue("proxykey70");
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", strings, check);
        availables[8] = new String[0];
        builder = (RuntimeValue)startupContext.getValue("proxykey72");
        strings = (String[])availables[8];
        check = (SecurityCheck)startupContext.getValue("proxykey63");
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", strings, check);
        array = new String[1];
        array[0] = "javax.interceptor.InvocationContext";
        availables[9] = array;
        builder = (RuntimeValue)startupContext.getValue("proxykey72");
        strings = (String[])availables[9];
        check = (SecurityCheck)startupContext.getValue("proxykey64");
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", strings, check);
        availables[10] = new String[0];
        builder = (RuntimeValue)startupContext.getValue("proxykey72");
        strings = (String[])availables[10];
        check = (SecurityCheck)startupContext.getValue("proxykey67");
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", strings, check);
        array = new String[1];
        array[0] = "javax.interceptor.InvocationContext";
        availables[11] = array;
        builder = (RuntimeValue)startupContext.getValue("proxykey72");
        strings = (String[])availables[11];
        check = (SecurityCheck)startupContext.getValue("proxykey68");
        recorder.addMethod(builder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", strings, check);
        // create runs once, after all eight methods are added, and its return value is not stored.
        recorder.create((RuntimeValue)startupContext.getValue("proxykey72"));
    }
}
