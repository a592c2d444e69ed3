/*
 * Creates the bean container through ArcRecorder, then initializes it with a one-element listener
 * list and publishes both results in the startup context. deploy names the build step and hands a
 * fresh slot array to deploy_0, which keeps its intermediate objects there. deploy_0 reads the
 * shutdown context and the value under "proxykey38", so earlier tasks must have stored them. The
 * raw container goes under "proxykey88" and the initialized result under "proxykey90".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        try {
            slots[0] = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            ArcRecorder arcRecorder = (ArcRecorder) slots[0];
            context.putValue("proxykey88", arcRecorder.getContainer((ShutdownContext) shutdownContext));
            // Capacity one matches the single listener added below.
            slots[2] = new ArrayList(1);
            List listeners = (List) slots[2];
            listeners.add(context.getValue("proxykey38"));
            slots[3] = listeners;
            // Reads back the container stored just above, so initBeanContainer receives exactly
            // that object.
            Object proxykey88 = context.getValue("proxykey88");
            context.putValue("proxykey90", arcRecorder.initBeanContainer((ArcContainer) proxykey88, listeners));
        } catch (Throwable ex) {
            // Checked exceptions leave deploy_0 unchanged even though it declares none.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings({ "unchecked" })
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable ex) throws T {
        throw (T) ex;
    }
}
