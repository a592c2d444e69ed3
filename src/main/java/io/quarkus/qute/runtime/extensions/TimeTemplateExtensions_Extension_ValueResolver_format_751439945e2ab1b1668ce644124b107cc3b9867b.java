/*
 * Resolves format on a TemporalAccessor base with exactly three arguments: a String pattern, a
 * Locale and a ZoneId. Each one is type-checked once evaluated, and a non-null mismatch is
 * reported as not found rather than failing a cast.
 */
package io.quarkus.qute.runtime.extensions;

import java.time.ZoneId;
import java.time.temporal.TemporalAccessor;
import java.util.Locale;

public class TimeTemplateExtensions_Extension_ValueResolver_format_751439945e2ab1b1668ce644124b107cc3b9867b extends ExtensionValueResolver {

    public TimeTemplateExtensions_Extension_ValueResolver_format_751439945e2ab1b1668ce644124b107cc3b9867b() {
        super(TemporalAccessor.class, "format", 5, 3, 3, (base, name, params) -> TimeTemplateExtensions.format((TemporalAccessor) base, (String) params[0], (Locale) params[1], (ZoneId) params[2]), String.class, Locale.class, ZoneId.class);
    }
}
