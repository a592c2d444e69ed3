/*
 * Resolves takeLast with one argument on a List base to CollectionTemplateExtensions.takeLast. The
 * argument is checked as an Integer once evaluated, and a non-null value of another type is
 * reported as not found.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.List;

public class CollectionTemplateExtensions_Extension_ValueResolver_takeLast_61a55da54cd4263e9dff1c28f2ed031026e30ccf extends ExtensionValueResolver {

    public CollectionTemplateExtensions_Extension_ValueResolver_takeLast_61a55da54cd4263e9dff1c28f2ed031026e30ccf() {
        super(List.class, "takeLast", 5, 1, 1, (base, name, params) -> CollectionTemplateExtensions.takeLast((List) base, (Integer) params[0]), Integer.class);
    }
}
