/*
 * Resolves containsKey with one argument on a Map base to MapTemplateExtensions.containsKey. No
 * parameter type is given, so any evaluated argument is passed as it is, null included.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.Map;

public class MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2 extends ExtensionValueResolver {

    public MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2() {
        super(Map.class, "containsKey", 5, 1, 1, (base, name, params) -> MapTemplateExtensions.containsKey((Map) base, params[0]));
    }
}
