/*
 * Resolves get with exactly one argument on a Map base to MapTemplateExtensions.get. The argument
 * is passed unchecked, whatever its type.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.Map;

public class MapTemplateExtensions_Extension_ValueResolver_get_bc0571c57a00283edd7750dce31b35b7894dab35 extends ExtensionValueResolver {

    public MapTemplateExtensions_Extension_ValueResolver_get_bc0571c57a00283edd7750dce31b35b7894dab35() {
        super(Map.class, "get", 5, 1, 1, (base, name, params) -> MapTemplateExtensions.get((Map) base, params[0]));
    }
}
