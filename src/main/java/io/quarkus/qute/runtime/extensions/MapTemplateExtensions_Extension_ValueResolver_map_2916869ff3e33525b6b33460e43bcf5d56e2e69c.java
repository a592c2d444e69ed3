/*
 * Resolves any name with no parameters on a Map base to MapTemplateExtensions.map with that name,
 * so map.foo passes "foo".
 */
package io.quarkus.qute.runtime.extensions;

import java.util.Map;

public class MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c extends ExtensionValueResolver {

    public MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c() {
        super(Map.class, ".*", 5, 0, 0, (base, name, params) -> MapTemplateExtensions.map((Map) base, name));
    }
}
