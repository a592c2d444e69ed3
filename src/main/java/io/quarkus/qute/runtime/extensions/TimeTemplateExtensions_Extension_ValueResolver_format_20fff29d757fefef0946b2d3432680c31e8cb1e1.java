/*
 * Resolves format with one String pattern on a TemporalAccessor base, such as a LocalDate, to
 * TimeTemplateExtensions.format. A non-null argument that is not a String is reported as not
 * found.
 */
package io.quarkus.qute.runtime.extensions;

import java.time.temporal.TemporalAccessor;

public class TimeTemplateExtensions_Extension_ValueResolver_format_20fff29d757fefef0946b2d3432680c31e8cb1e1 extends ExtensionValueResolver {

    public TimeTemplateExtensions_Extension_ValueResolver_format_20fff29d757fefef0946b2d3432680c31e8cb1e1() {
        super(TemporalAccessor.class, "format", 5, 1, 1, (base, name, params) -> TimeTemplateExtensions.format((TemporalAccessor) base, (String) params[0]), String.class);
    }
}
