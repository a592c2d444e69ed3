/*
 * Resolves reversed on a List base to CollectionTemplateExtensions.reversed at priority 5. Because
 * this resolver takes no parameters, a call with arguments does not match it.
 */
package io.quarkus.qute.runtime.extensions;

import java.util.List;

public class CollectionTemplateExtensions_Extension_ValueResolver_reversed_c79dcd7e0c0c2e87acbcdb6425088ca1593854ca extends ExtensionValueResolver {

    public CollectionTemplateExtensions_Extension_ValueResolver_reversed_c79dcd7e0c0c2e87acbcdb6425088ca1593854ca() {
        super(List.class, "reversed", 5, 0, 0, (base, name, params) -> CollectionTemplateExtensions.reversed((List) base));
    }
}
