package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.NamespaceResolver;

/** Resolves the template extension methods of one namespace that share a priority, as {@link ExtensionValueResolver}. */
public class NamespaceExtensionResolver extends ExtensionValueResolver implements NamespaceResolver {

    private final String namespace;

    public NamespaceExtensionResolver(String namespace, String name, int priority, int minParams, int maxParams, Call call,
            Class<?>... paramTypes) {
        super(null, name, priority, minParams, maxParams, call, paramTypes);
        this.namespace = namespace;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }
}
