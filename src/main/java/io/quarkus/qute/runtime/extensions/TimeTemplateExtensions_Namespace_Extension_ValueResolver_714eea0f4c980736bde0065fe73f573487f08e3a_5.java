/*
 * Resolves format in the time namespace with two to four arguments. The first is the value, of any
 * type, followed by a String pattern, an optional Locale and an optional ZoneId. The argument
 * count picks the matching TimeTemplateExtensions.format overload, so three arguments select the
 * locale form.
 */
package io.quarkus.qute.runtime.extensions;

import java.time.ZoneId;
import java.util.Locale;

public class TimeTemplateExtensions_Namespace_Extension_ValueResolver_714eea0f4c980736bde0065fe73f573487f08e3a_5 extends NamespaceExtensionResolver {

    public TimeTemplateExtensions_Namespace_Extension_ValueResolver_714eea0f4c980736bde0065fe73f573487f08e3a_5() {
        super("time", "format", 5, 2, 4, (base, name, params) -> params.length == 2 ? TimeTemplateExtensions.format(params[0], (String) params[1]) : params.length == 3 ? TimeTemplateExtensions.format(params[0], (String) params[1], (Locale) params[2]) : TimeTemplateExtensions.format(params[0], (String) params[1], (Locale) params[2], (ZoneId) params[3]), Object.class, String.class, Locale.class, ZoneId.class);
    }
}
