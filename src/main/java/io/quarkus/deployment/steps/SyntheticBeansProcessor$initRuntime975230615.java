/*
 * Registers runtime values, which earlier tasks publish in the startup context, with ArcRecorder
 * as suppliers for synthetic beans, each under an opaque identifier string. It first wraps the
 * RuntimeValue entries under proxykey51 and proxykey55 with createSupplier and publishes the
 * results as proxykey83 and proxykey84, then copies those and other context entries into a map
 * that it passes to initRuntimeSupplierBeans. Several entries, such as proxykey42, proxykey44 and
 * proxykey45, are put by VertxCoreProcessor.build, so that task has to deploy first for the map to
 * carry its values.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        final Object[] results = new Object[4];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new ArcRecorder();
        // The cast to RuntimeValue in the next calls throws ClassCastException if this key holds
        // another type.
        Object val = context.getValue("proxykey51");
        ArcRecorder recorder = (ArcRecorder) results[0];
        // Stored under a new key so the map-building code below can read it back like any other
        // context entry.
        context.putValue("proxykey83", recorder.createSupplier((RuntimeValue) val));
        val = context.getValue("proxykey55");
        context.putValue("proxykey84", recorder.createSupplier((RuntimeValue) val));
        // Slot 2 and, later, slot 3 both refer to this one map.
        results[2] = new HashMap<>();
        HashMap suppliers = (HashMap) results[2];
        val = context.getValue("proxykey45");
        suppliers.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", val);
        val = context.getValue("proxykey42");
        suppliers.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", val);
        // Reads back the supplier stored under proxykey84 a few lines above, so that putValue has
        // to stay ahead of this read.
        val = context.getValue("proxykey84");
        suppliers.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", val);
        val = context.getValue("proxykey53");
        suppliers.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", val);
        val = context.getValue("proxykey83");
        suppliers.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", val);
        val = context.getValue("proxykey22");
        suppliers.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                val);
        // Unlike the others, this entry is a named context value holding the raw command-line
        // arguments, exposed under an Object-typed key.
        val = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        suppliers.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", val);
        val = context.getValue("proxykey44");
        suppliers.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", val);
        val = context.getValue("proxykey57");
        suppliers.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", val);
        val = context.getValue("proxykey60");
        suppliers.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",
                val);
        results[3] = suppliers;
        final Map beans = (Map) results[3];
        // Runs only after every put above, so the recorder sees the finished map.
        recorder.initRuntimeSupplierBeans(beans);
    }
}
