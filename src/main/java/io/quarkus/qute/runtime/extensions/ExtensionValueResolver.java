package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.Results;
import io.quarkus.qute.ValueResolver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.regex.Pattern;

/**
 * Resolves a template extension method: it applies to a base of the method's first parameter type, to the names
 * the method matches and to as many parameters as it takes after the base, and calls it once the parameters are
 * evaluated; a parameter of another type than the method takes leaves the expression to the next resolver.
 */
public class ExtensionValueResolver implements ValueResolver {

    /** The call of the extension method with the base, the name it was matched on and the evaluated parameters. */
    public interface Call {
        Object call(Object base, String name, Object[] params);
    }

    private final Class<?> baseType;
    private final Pattern name;
    private final int priority;
    private final int minParams;
    private final int maxParams;
    private final Call call;
    private final Class<?>[] paramTypes;

    public ExtensionValueResolver(Class<?> baseType, String name, int priority, int minParams, int maxParams, Call call,
            Class<?>... paramTypes) {
        this.baseType = baseType;
        this.name = Pattern.compile(name);
        this.priority = priority;
        this.minParams = minParams;
        this.maxParams = maxParams;
        this.call = call;
        this.paramTypes = paramTypes;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
        return (baseType == null || baseType.isInstance(context.getBase())) && name.matcher(context.getName()).matches()
                && context.getParams().size() >= minParams && context.getParams().size() <= maxParams;
    }

    @Override
    public CompletionStage<Object> resolve(EvalContext context) {
        if (!appliesTo(context)) {
            return Results.notFound(context);
        }
        CompletableFuture<?>[] params = context.getParams().stream().map(p -> context.evaluate(p).toCompletableFuture())
                .toArray(CompletableFuture[]::new);
        return CompletableFuture.allOf(params).thenApply(done -> {
            Object[] values = new Object[params.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = params[i].join();
                if (i < paramTypes.length && values[i] != null && !paramTypes[i].isInstance(values[i])) {
                    return Results.NotFound.from(context);
                }
            }
            return call.call(context.getBase(), context.getName(), values);
        });
    }
}
