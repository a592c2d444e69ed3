/*
 * Resolves fmt or format in the STR namespace. The first argument has to be a String and serves as
 * the format. Any further arguments are copied after it as the values, so fmt("%s-%s", a, b)
 * passes [a, b].
 */
package io.quarkus.qute.runtime.extensions;

import java.util.Arrays;

public class StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_2 extends NamespaceExtensionResolver {

    public StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_2() {
        super(StringTemplateExtensions.STR, "fmt|format", 2, 1, Integer.MAX_VALUE, (base, name, params) -> StringTemplateExtensions.fmt(name, (String) params[0], Arrays.copyOfRange(params, 1, params.length)), String.class);
    }
}
