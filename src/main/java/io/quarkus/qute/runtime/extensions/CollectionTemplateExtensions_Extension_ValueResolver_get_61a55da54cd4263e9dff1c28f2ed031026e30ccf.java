/*
 * Resolves get with exactly one Integer argument on a List base to
 * CollectionTemplateExtensions.get. A non-null argument of another type leaves the expression to
 * the next resolver.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.List;

public class CollectionTemplateExtensions_Extension_ValueResolver_get_61a55da54cd4263e9dff1c28f2ed031026e30ccf extends ExtensionValueResolver {

    public CollectionTemplateExtensions_Extension_ValueResolver_get_61a55da54cd4263e9dff1c28f2ed031026e30ccf() {
        super(List.class, "get", 5, 1, 1, (base, name, params) -> CollectionTemplateExtensions.get((List) base, (Integer) params[0]), Integer.class);
    }
}
