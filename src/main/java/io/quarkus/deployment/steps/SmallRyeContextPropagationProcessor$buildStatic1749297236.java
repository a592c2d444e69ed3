/*
 * Configures context propagation during static init. ServiceLoader finds each
 * ThreadContextProvider and each ContextManagerExtension on the class path and collects them into
 * two separate lists. Both lists go to SmallRyeContextPropagationRecorder.configureStaticInit.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

public class SmallRyeContextPropagationProcessor$buildStatic1749297236 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        final Object[] results = new Object[4];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new SmallRyeContextPropagationRecorder();
        results[2] = new ArrayList<>();
        // ServiceLoader creates each provider lazily while forEach iterates. A provider that
        // cannot be loaded throws here and stops this step. The list keeps the order in which the
        // loader discovers the providers.
        ServiceLoader.load(ThreadContextProvider.class).forEach(((List) results[2])::add);
        results[3] = new ArrayList<>();
        ServiceLoader.load(ContextManagerExtension.class).forEach(((List) results[3])::add);
        ((SmallRyeContextPropagationRecorder) results[0]).configureStaticInit((List) results[2], (List) results[3]);
    }
}
