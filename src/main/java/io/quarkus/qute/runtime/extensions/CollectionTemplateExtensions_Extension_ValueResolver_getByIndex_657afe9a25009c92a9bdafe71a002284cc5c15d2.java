/*
 * Resolves a name of one to ten digits on a List base with no parameters. The name goes to
 * CollectionTemplateExtensions.getByIndex as text, so items.2 passes "2".
 */
package io.quarkus.qute.runtime.extensions;

import java.util.List;

public class CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_657afe9a25009c92a9bdafe71a002284cc5c15d2 extends ExtensionValueResolver {

    public CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_657afe9a25009c92a9bdafe71a002284cc5c15d2() {
        super(List.class, "\\d{1,10}", 5, 0, 0, (base, name, params) -> CollectionTemplateExtensions.getByIndex((List) base, name));
    }
}
