/*
 * Describes five configuration properties for validation at startup and hands the descriptions to
 * ConfigRecorder.validateConfigProperties as one set. Each ConfigValidationMetadata holds a
 * property name, a type name, an empty list and a default value. Each entry is built into an even
 * slot and copied as a reference into the next odd slot, and the set is filled from those odd
 * slots. Both the entries and the set are therefore shared objects, not copies.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
        // Fourteen slots cover the recorder at 0, the five entries and their aliases at 2 through
        // 11, and the set and its alias at 12 and 13.
        Object[] slots = new Object[14];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new ConfigRecorder();
        slots[12] = new HashSet();
        // Defaults are always passed as strings, even for typed properties; here the int property
        // gets "60".
        slots[2] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.timeout.seconds", "int",
                Collections.emptyList(), "60");
        slots[3] = slots[2];
        slots[4] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.uncheckedExceptionDataStyle",
                "java.lang.String", Collections.emptyList(), "rootCause");
        slots[5] = slots[4];
        slots[6] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.emptyChecksOutcome",
                "java.lang.String", Collections.emptyList(), "UP");
        slots[7] = slots[6];
        // This is the only entry whose default is null; every other entry carries a string
        // default.
        slots[8] = new ConfigRecorder.ConfigValidationMetadata("quarkus.http.proxy.enable-forwarded-prefix",
                "boolean", Collections.emptyList(), null);
        slots[9] = slots[8];
        slots[10] = new ConfigRecorder.ConfigValidationMetadata("io.smallrye.health.context.propagation", "boolean",
                Collections.emptyList(), "false");
        slots[11] = slots[10];
        ((HashSet) slots[12]).add(slots[3]);
        ((HashSet) slots[12]).add(slots[5]);
        ((HashSet) slots[12]).add(slots[7]);
        ((HashSet) slots[12]).add(slots[9]);
        ((HashSet) slots[12]).add(slots[11]);
        // The set itself is passed on below, so anything the recorder does to it acts on this same
        // HashSet.
        slots[13] = slots[12];
        ((ConfigRecorder) slots[0]).validateConfigProperties((Set) slots[13]);
    }
}
