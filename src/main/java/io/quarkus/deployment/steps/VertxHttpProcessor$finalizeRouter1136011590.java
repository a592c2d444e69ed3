/*
 * Completes HTTP routing at startup. A recorder built from the HTTP configuration first creates a
 * graceful shutdown filter and stores it as "proxykey102". It then passes the framework router
 * ("proxykey100"), the main router ("proxykey51") and the prefix "/q/" to mountFrameworkRouter.
 * Next it wraps three handlers from the context in filters with priorities 300, 200 and 100.
 * Finally it hands that list, the main and Mutiny routers, the shutdown filter and configuration
 * values to finalizeRouter. The routers it reads are stored by the preinitializeRouter and
 * initializeRouter tasks, so both must run before this one.
 */
package io.quarkus.deployment.steps;

import java.util.List;
import java.util.Optional;

public class VertxHttpProcessor$finalizeRouter1136011590 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext)
    {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The highest index written below is 14, so the array must keep at least fifteen elements;
        // a new slot needs a larger array.
        Object [] parameters = new Object [15];
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] parameters)
    {
        parameters[13] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        parameters[14] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) parameters[13];
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) parameters[14];
        io.quarkus.runtime.RuntimeValue configurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        parameters[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, configurationValue);
        io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter shutdownHandler = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).createGracefulShutdownHandler();
        // The filter is stored before finalizeRouter is called because the call site reads it back
        // from the context under this same key.
        startupContext.putValue("proxykey102", shutdownHandler);
        Object mainRouter = startupContext.getValue("proxykey51");
        Object frameworkRouter = startupContext.getValue("proxykey100");

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue) mainRouter, (io.quarkus.runtime.RuntimeValue) frameworkRouter, "/q/");
        // The initial capacity of 3 matches the three filters added below; the list still grows if
        // more are added.
        java.util.ArrayList newFilterList = new java.util.ArrayList(3);
        parameters[8] = newFilterList;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter newFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        parameters[2] = newFilter;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) parameters[2];
        Object handler = startupContext.getValue("proxykey25");

        filter.setHandler((io.vertx.core.Handler) handler);
        // Each filter takes its handler from a different context key ("proxykey25", "proxykey35",
        // "proxykey36") and gets a distinct priority: 300 here, then 200 and 100.
        filter.setPriority(300);
        parameters[3] = filter;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter newFilter1 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        parameters[4] = newFilter1;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter1 = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) parameters[4];
        Object handler1 = startupContext.getValue("proxykey35");

        filter1.setHandler((io.vertx.core.Handler) handler1);
        filter1.setPriority(200);
        parameters[5] = filter1;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter newFilter2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        parameters[6] = newFilter2;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter2 = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) parameters[6];
        Object handler2 = startupContext.getValue("proxykey36");

        filter2.setHandler((io.vertx.core.Handler) handler2);
        filter2.setPriority(100);
        parameters[7] = filter2;

        // The filters are appended in the order they were built, so the list holds priorities 300,
        // 200, 100, in descending order.
        java.util.List filters = (java.util.List) parameters[8];
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter firstFilter = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) parameters[3];

        filters.add(firstFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter secondFilter = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) parameters[5];

        filters.add(secondFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter thirdFilter = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) parameters[7];

        filters.add(thirdFilter);
        parameters[9] = filters;
        parameters[10] = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        // An empty Optional is passed as the sixth argument of finalizeRouter.
        parameters[11] = java.util.Optional.empty();
        parameters[12] = io.quarkus.runtime.generated.Config.ShutdownConfig;

        Object beanContainer = startupContext.getValue("proxykey90");
        Object routeConsumer = startupContext.getValue("proxykey98");
        List filterList = (List) parameters[9];
        Object vertxSupplier = startupContext.getValue("proxykey42");
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = (io.quarkus.runtime.LiveReloadConfig) parameters[10];
        Optional optionalValue = (java.util.Optional) parameters[11];
        Object mainRouterValue = startupContext.getValue("proxykey51");
        Object mutinyRouter = startupContext.getValue("proxykey55");
        // valueOf resolves the enum constant by its name and would throw IllegalArgumentException
        // if no constant had that name.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        // This returns the same GracefulShutdownFilter instance stored as "proxykey102" at the
        // start of this method.
        Object gracefulShutdownFilter = startupContext.getValue("proxykey102");
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = (io.quarkus.runtime.shutdown.ShutdownConfig) parameters[12];

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).finalizeRouter((io.quarkus.arc.runtime.BeanContainer) beanContainer,
                (java.util.function.Consumer) routeConsumer,
                filterList,
                (java.util.function.Supplier) vertxSupplier,
                liveReloadConfig,
                optionalValue,
                (io.quarkus.runtime.RuntimeValue) mainRouterValue,
                (io.quarkus.runtime.RuntimeValue) mutinyRouter,
                "/",
                launchMode,
                false,
                null,
                (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) gracefulShutdownFilter,
                shutdownConfig,
                (java.util.concurrent.Executor) startupContext.getValue("proxykey32"));
    }
}
