/*
 * Resolves fmt or format on a String base with any number of arguments, none of them type-checked,
 * and passes them all to fmtInstance. For example, "%s".fmt(x) gives params [x].
 */
package io.quarkus.qute.runtime.extensions;

public class StringTemplateExtensions_Extension_ValueResolver_fmtInstance_6f657fb2a556a9885d398f282d9ed1dab1b37921 extends ExtensionValueResolver {

    public StringTemplateExtensions_Extension_ValueResolver_fmtInstance_6f657fb2a556a9885d398f282d9ed1dab1b37921() {
        super(String.class, "fmt|format", 2, 0, Integer.MAX_VALUE, (base, name, params) -> StringTemplateExtensions.fmtInstance((String) base, name, params));
    }
}
