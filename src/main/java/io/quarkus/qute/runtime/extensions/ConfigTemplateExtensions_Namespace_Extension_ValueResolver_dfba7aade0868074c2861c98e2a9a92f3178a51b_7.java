/*
 * Resolves boolean or integer in the CONFIG namespace when it has one String key. The matched name
 * picks booleanProperty for boolean and integerProperty otherwise, since the pattern admits only
 * those two names.
 */
package io.quarkus.qute.runtime.extensions;

public class ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_7 extends NamespaceExtensionResolver {

    public ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_7() {
        super(ConfigTemplateExtensions.CONFIG, "boolean|integer", 7, 1, 1, (base, name, params) -> name.equals("boolean") ? ConfigTemplateExtensions.booleanProperty((String) params[0]) : ConfigTemplateExtensions.integerProperty((String) params[0]), String.class);
    }
}
