/*
 * Runs the application's startup in two phases over one shared StartupContext. The static
 * initializer creates that context and deploys the static-init steps once per class load. doStart
 * stores the command-line arguments and deploys the runtime steps, and doStop closes the context.
 * Steps read values that earlier steps put into the context under fixed keys, so the order of each
 * list follows the data the steps need from one another.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * The application that {@link io.quarkus.runtime.Quarkus#run(String...)} loads by name: static init runs the
 * static-init steps, {@code doStart} the runtime ones, each after the steps that put what it reads.
 */
public class ApplicationImpl extends Application {

    /**
     * Every step of both phases shares this context. Values put in during static init are still
     * there when the steps of doStart read them.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Marks the start of static init for the startup-time line that doStart prints at the end.
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        // These steps run once, when the class is initialized and before any instance exists, in
        // the order listed.
        deploy(new MessageBundleProcessor$initBundleContext87446725(),
                new QuteProcessor$initialize583145651(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new SmallRyeContextPropagationProcessor$buildStatic1749297236(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1622815925(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new ArcProcessor$generateResources1025303321());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs the steps in argument order on the one shared context. An exception from a step stops
     * the remaining steps; inside the static block it fails class initialization with an
     * ExceptionInInitializerError.
     */
    private static void deploy(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        // The arguments are stored before any runtime step runs, so every step of this phase can
        // read them from the context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Runtime steps, in the order their inputs need. Logging is set up second, the Vert.x
        // steps come before the HTTP router steps, CORS sits between router initialization and
        // finalization, and the socket opens last, after the startup event.
        deploy(new BannerProcessor$recordBanner921118789(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit1147772880(),
                new ConfigBuildStep$validateConfigValues1665125174(),
                new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new VertxCoreProcessor$createVertxContextHandlers784870001(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new ArcProcessor$setupExecutor1831044820(),
                new MutinyProcessor$runtimeInit1313183820(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxCoreProcessor$build1776260624(),
                new VertxCoreProcessor$calculateEventLoopThreads1480432617(),
                new VertxProcessor$build609260703(),
                new HttpSecurityProcessor$initBasicAuth1466593208(),
                new OidcBuildStep$setup635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new StaticResourcesProcessor$runtimeInit1493424519(),
                new VertxHttpProcessor$cors1513920482(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                new LifecycleEventsBuildStep$startupEvent1144526294(),
                new VertxHttpProcessor$openSocket1866188241());
        // Prints the startup time measured since staticInitStarted, with the application name, the
        // installed features and the prod profile.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.8.3.Final",
                "cdi, oidc, qute, security, smallrye-context-propagation, smallrye-health, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // The name that appears in the startup-time line.
        return "health-service";
    }
}
