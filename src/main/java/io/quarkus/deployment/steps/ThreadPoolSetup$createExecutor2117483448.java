/*
 * Creates the runtime executor from the thread-pool configuration and publishes it as proxykey32.
 * It needs the thread factory under proxykey12 and the context handler under proxykey20, which
 * createVertxThreadFactory and createVertxContextHandlers put, so those tasks have to deploy
 * first. VertxCoreProcessor.build then reads proxykey32.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        final Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        // Reads the static configuration object; ExecutorRecorder receives it through its
        // constructor, not through setupRunTime.
        results[2] = Config.ThreadPoolConfig;
        final ThreadPoolConfig config = (ThreadPoolConfig) results[2];
        results[0] = new ExecutorRecorder(config);
        Object val = context.getValue("io.quarkus.runtime.ShutdownContext");
        final ShutdownContext shutdownContext = (ShutdownContext) val;
        // valueOf resolves the enum constant by name and would throw IllegalArgumentException for
        // a name that LaunchMode lacks.
        final LaunchMode mode = LaunchMode.valueOf("NORMAL");
        val = context.getValue("proxykey12");
        final ThreadFactory threadFactory = (ThreadFactory) val;
        val = context.getValue("proxykey20");
        final ContextHandler contextHandler = (ContextHandler) val;
        // The value stored here is cast to ExecutorService by VertxCoreProcessor.build.
        context.putValue("proxykey32",
                ((ExecutorRecorder) results[0]).setupRunTime(shutdownContext, mode, threadFactory, contextHandler));
    }
}
