/*
 * Resolves fmt or format in the STR namespace when the first two arguments are a Locale and a
 * String format. For example, fmt(locale, "%s", x) passes [x] as the values. A non-null value of
 * the wrong type in either position is reported as not found.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.Arrays;
import java.util.Locale;

public class StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_3 extends NamespaceExtensionResolver {

    public StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_3() {
        super(StringTemplateExtensions.STR, "fmt|format", 3, 2, Integer.MAX_VALUE, (base, name, params) -> StringTemplateExtensions.fmt(name, (Locale) params[0], (String) params[1], Arrays.copyOfRange(params, 2, params.length)), Locale.class, String.class);
    }
}
