/*
 * Hands ArcRecorder a map of two static-init supplier values read from the startup context, under
 * proxykey81 and proxykey76, each keyed by an identifier string, through initStaticSupplierBeans.
 * The map is built in slot 2 and passed on through slot 3 as the same object.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        final Object[] results = new Object[4];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new ArcRecorder();
        results[2] = new HashMap<>();
        HashMap suppliers = (HashMap) results[2];
        // Values go in as read; no cast is applied, so whatever object the context holds for the
        // key is what gets registered.
        Object val = context.getValue("proxykey81");
        suppliers.put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c", val);
        val = context.getValue("proxykey76");
        suppliers.put("io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c",
                val);
        // Slot 3 aliases the map in slot 2 rather than copying it.
        results[3] = suppliers;
        final Map beans = (Map) results[3];
        ((ArcRecorder) results[0]).initStaticSupplierBeans(beans);
    }
}
