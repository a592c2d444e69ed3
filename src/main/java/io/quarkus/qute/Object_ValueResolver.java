package io.quarkus.qute;

import io.quarkus.qute.runtime.extensions.ExtensionValueResolver;

/** Resolves the public members of {@code java.lang.Object}: {@code toString}, {@code hashCode}, {@code getClass}, {@code equals}. */
public class Object_ValueResolver extends ExtensionValueResolver {

    public Object_ValueResolver() {
        super(Object.class, "toString|hashCode|getClass|class|equals", 10, 0, 1, (base, name, params) -> {
            if (name.equals("equals") || params.length > 0) {
                return name.equals("equals") && params.length == 1 ? base.equals(params[0]) : Results.NotFound.from(name);
            }
            return name.equals("toString") ? base.toString() : name.equals("hashCode") ? base.hashCode() : base.getClass();
        });
    }
}
