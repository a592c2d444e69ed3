/*
 * Initializes logging at runtime start. LoggingSetupRecorder, built around the console runtime
 * configuration, receives the runtime and build-time log configuration from Config through
 * initializeLogging. The three list arguments are one shared empty ArrayList. The value read from
 * the context under "proxykey40" is passed on as a RuntimeValue.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1147772880 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        final Object[] results = new Object[6];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[2] = Config.ConsoleRuntimeConfig;
        results[0] = new LoggingSetupRecorder(new RuntimeValue((ConsoleRuntimeConfig) results[2]));
        results[3] = Config.LogConfig;
        results[4] = Config.LogBuildTimeConfig;
        results[5] = new ArrayList<>();
        final List empty = (List) results[5];
        final LaunchMode mode = LaunchMode.valueOf("NORMAL");
        // This step reads "proxykey40" from the shared context, so it has to run after whatever
        // stores that key; the value is cast to RuntimeValue with no check.
        Object val = context.getValue("proxykey40");
        ((LoggingSetupRecorder) results[0]).initializeLogging((LogConfig) results[3], (LogBuildTimeConfig) results[4], false,
                null, empty, empty, empty, (RuntimeValue) val, mode);
    }
}
