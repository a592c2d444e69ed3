/*
 * Resolves property in the CONFIG namespace when it has one String argument, calling
 * ConfigTemplateExtensions.property. The property key comes from that argument, not from the
 * matched name.
 */
package io.quarkus.qute.runtime.extensions;

public class ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_6 extends NamespaceExtensionResolver {

    public ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_6() {
        super(ConfigTemplateExtensions.CONFIG, "property", 6, 1, 1, (base, name, params) -> ConfigTemplateExtensions.property((String) params[0]), String.class);
    }
}
