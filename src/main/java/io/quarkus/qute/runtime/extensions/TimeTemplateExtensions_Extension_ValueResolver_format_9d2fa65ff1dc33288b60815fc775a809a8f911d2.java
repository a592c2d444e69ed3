/*
 * Resolves format on a TemporalAccessor base with a String pattern and a Locale. It requires
 * exactly two arguments, so the one- and three-argument forms go to the other format resolvers.
 */
package io.quarkus.qute.runtime.extensions;

import java.time.temporal.TemporalAccessor;
import java.util.Locale;

public class TimeTemplateExtensions_Extension_ValueResolver_format_9d2fa65ff1dc33288b60815fc775a809a8f911d2 extends ExtensionValueResolver {

    public TimeTemplateExtensions_Extension_ValueResolver_format_9d2fa65ff1dc33288b60815fc775a809a8f911d2() {
        super(TemporalAccessor.class, "format", 5, 2, 2, (base, name, params) -> TimeTemplateExtensions.format((TemporalAccessor) base, (String) params[0], (Locale) params[1]), String.class, Locale.class);
    }
}
