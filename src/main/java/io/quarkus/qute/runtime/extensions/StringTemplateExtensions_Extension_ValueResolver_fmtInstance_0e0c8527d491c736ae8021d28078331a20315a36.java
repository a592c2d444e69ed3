/*
 * Resolves fmt or format on a String base when the first argument is a Locale. The remaining
 * arguments are copied out as the format values. Any other first argument is reported as not
 * found, which leaves the call to the variant without a locale.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.Arrays;
import java.util.Locale;

public class StringTemplateExtensions_Extension_ValueResolver_fmtInstance_0e0c8527d491c736ae8021d28078331a20315a36 extends ExtensionValueResolver {

    public StringTemplateExtensions_Extension_ValueResolver_fmtInstance_0e0c8527d491c736ae8021d28078331a20315a36() {
        super(String.class, "fmt|format", 3, 1, Integer.MAX_VALUE, (base, name, params) -> StringTemplateExtensions.fmtInstance((String) base, name, (Locale) params[0], Arrays.copyOfRange(params, 1, params.length)), Locale.class);
    }
}
