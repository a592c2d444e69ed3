/*
 * Resolves any name with no parameters in the CONFIG namespace to getConfigProperty with that
 * name. Calls that carry a parameter never match here and are left to the property or boolean and
 * integer resolvers.
 */
package io.quarkus.qute.runtime.extensions;

public class ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_5 extends NamespaceExtensionResolver {

    public ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_5() {
        super(ConfigTemplateExtensions.CONFIG, ".*", 5, 0, 0, (base, name, params) -> ConfigTemplateExtensions.getConfigProperty(name));
    }
}
