/*
 * Builds, on each call of getComponents, the full set of beans and observer methods that ArC's
 * container runs on. One list of Bean objects is filled from three sources. The synthetic ids get
 * their instances from ArcRecorder's supplier map. The configuration roots are served as the
 * objects that already exist. The bean classes are scanned by reflection for a scope, qualifiers,
 * @Observes methods and @Produces methods. The factories of those beans call create or invoke,
 * which fill parameters and fields through resolve, and resolve asks the running Arc.container(),
 * so a factory may only run once the container is up.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.Startup;
import io.quarkus.runtime.StartupEvent;
import io.quarkus.runtime.generated.Config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.PostConstruct;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.NormalScope;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Scope;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.smallrye.config.inject.ConfigProducerUtil;

/**
 * The beans of the application, read by ArC's container through {@link ComponentsProvider}: the synthetic beans
 * that the startup steps hand to ArC, and the beans that the start and every request resolve, their injection
 * points filled as their annotations say.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Ids of the synthetic beans, which are also the keys looked up in ArcRecorder.supplierMap.
     * The class of each bean is the id cut at its last underscore, with the remaining underscores
     * turned into dots. SYNTHETIC_QUALIFIERS refers to entries 2 and 9 by index, so reordering
     * this array moves those qualifiers to other beans.
     */
    static final String[] SYNTHETIC = {
            "io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
            "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
            "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
            "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
            "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
            "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c" };

    /** The qualifiers of the synthetic beans that have any: the Vert.x acceptor and main event loop groups. */
    static final Map<String, Set<Annotation>> SYNTHETIC_QUALIFIERS = Map.of(
            SYNTHETIC[2], Set.of(BossEventLoopGroup.Literal.INSTANCE),
            SYNTHETIC[9], Set.of(MainEventLoopGroup.Literal.INSTANCE));

    static final Class<?>[] BEANS = {
            io.quarkus.vertx.http.runtime.security.HttpAuthenticator.class,
            io.quarkus.vertx.http.runtime.security.HttpAuthorizer.class,
            io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy.class,
            io.quarkus.security.runtime.IdentityProviderManagerCreator.class,
            io.quarkus.security.spi.runtime.AuthorizationController.class,
            io.quarkus.security.runtime.SecurityIdentityAssociation.class,
            io.smallrye.health.SmallRyeHealthReporter.class,
            io.smallrye.health.AsyncHealthCheckFactory.class,
            io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck.class,
            io.quarkus.oidc.runtime.DefaultTenantConfigResolver.class,
            io.quarkus.oidc.runtime.OidcAuthenticationMechanism.class,
            io.quarkus.oidc.runtime.OidcIdentityProvider.class,
            io.quarkus.oidc.runtime.DefaultTokenStateManager.class,
            io.quarkus.arc.runtime.LaunchModeProducer.class,
            io.quarkus.qute.runtime.ContentTypes.class,
            io.quarkus.qute.runtime.EngineProducer.class,
            io.quarkus.qute.runtime.TemplateProducer.class };

    /** The configuration roots that beans inject. */
    static final Object[] CONFIG_ROOTS = { Config.QuteConfig, Config.QuteRuntimeConfig, Config.LocalesBuildTimeConfig };

    /**
     * Builds the lists anew on each call, so each call yields fresh Bean and Observer objects;
     * nothing is cached.
     */
    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        for (String id : SYNTHETIC) {
            // For example, an id made of io_vertx_core_Vertx_ followed by its suffix loads
            // io.vertx.core.Vertx, without initializing the class.
            Class<?> type = load(id.substring(0, id.lastIndexOf('_')).replace('_', '.'));
            // The supplier is looked up inside the factory, at creation time, so the recorder must
            // have put the id into supplierMap before the bean is first requested. Ids missing
            // from SYNTHETIC_QUALIFIERS get an empty set, which the Bean constructor turns into
            // @Default.
            beans.add(new Bean<>(id, type, type, Singleton.class, SYNTHETIC_QUALIFIERS.getOrDefault(id, Set.of()),
                    ctx -> ArcRecorder.supplierMap.get(id).get()));
        }
        for (Object root : CONFIG_ROOTS) {
            // The root object already exists, so the factory hands back that same object; the
            // bean's id and types come from its runtime class.
            beans.add(new Bean<>(root.getClass().getName(), root.getClass(), root.getClass(), Singleton.class, Set.of(),
                    ctx -> root));
        }
        List<InjectableObserverMethod<?>> observers = new ArrayList<>();
        for (Class<?> beanClass : BEANS) {
            // Such a class gets an observer of StartupEvent with no method; notifying it only
            // fetches the bean from the container and so creates it during start.
            if (beanClass.isAnnotationPresent(Startup.class)) {
                observers.add(new Observer(beanClass, StartupEvent.class, null));
            }
            // Scope and qualifiers come from the class annotations. For example, a class with only
            // @Singleton gets the Singleton scope and, having no qualifier, @Default.
            beans.add(new Bean<>(beanClass.getName(), beanClass, beanClass, scope(beanClass.getAnnotations()),
                    qualifiers(beanClass.getAnnotations()), ctx -> create(beanClass)));
            for (Method method : beanClass.getDeclaredMethods()) {
                // An observer is a method with exactly one parameter that carries @Observes; the
                // observed type is that parameter's erased class.
                if (method.getParameterCount() == 1 && find(method.getParameterAnnotations()[0], Observes.class) != null) {
                    observers.add(new Observer(beanClass, method.getParameterTypes()[0], method));
                }
                if (method.isAnnotationPresent(Produces.class)) {
                    // A producer bean keeps the declaring class as its bean class but exposes the
                    // return type. Its factory first gets the declaring bean from the container,
                    // then calls the method with resolved arguments, so the declaring class must
                    // itself resolve as a bean.
                    beans.add(new Bean<>(beanClass.getName() + "#" + method.getName(), beanClass, method.getReturnType(),
                            scope(method.getAnnotations()), qualifiers(method.getAnnotations()),
                            ctx -> invoke(method, Arc.container().instance(beanClass).get())));
                }
            }
        }
        // The two remaining arguments are passed empty.
        return new Components(beans, observers, List.of(), Map.of());
    }

    static Object create(Class<?> beanClass) {
        try {
            // Starts from the first declared constructor. The loop takes any @Inject constructor,
            // and takes a no-argument one only while the current pick has no @Inject, so an
            // @Inject pick is never replaced. For example, constructors (String) and () without
            // @Inject end with ().
            Constructor<?> constructor = beanClass.getDeclaredConstructors()[0];
            for (Constructor<?> c : beanClass.getDeclaredConstructors()) {
                if (c.isAnnotationPresent(Inject.class)
                        || c.getParameterCount() == 0 && !constructor.isAnnotationPresent(Inject.class)) {
                    constructor = c;
                }
            }
            // Needed to call constructors that are not public.
            constructor.setAccessible(true);
            Object instance = constructor.newInstance(resolve(constructor.getGenericParameterTypes(),
                    constructor.getParameterAnnotations()));
            // Walks from the bean class up to, but not including, Object, so inherited @Inject
            // fields are filled too.
            for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            // Calls the @PostConstruct methods found along the same chain, starting at the bean
            // class.
            for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(PostConstruct.class)) {
                        method.setAccessible(true);
                        method.invoke(instance);
                    }
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            // Exceptions thrown by the constructor or by a @PostConstruct method arrive wrapped in
            // InvocationTargetException, a ReflectiveOperationException, so they end up here too.
            throw new IllegalStateException("Failed to create " + beanClass, e);
        }
    }

    /**
     * Calls a producer method on the given instance with each parameter resolved. Any failure,
     * including an exception the method throws itself, becomes IllegalStateException.
     */
    static Object invoke(Method method, Object instance) {
        try {
            method.setAccessible(true);
            return method.invoke(instance, resolve(method.getGenericParameterTypes(), method.getParameterAnnotations()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to call " + method, e);
        }
    }

    /**
     * Resolves parameter i from its generic type and its own annotations, keeping the parameter
     * order; zero parameters give an empty array.
     */
    static Object[] resolve(Type[] types, Annotation[][] annotations) {
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = resolve(types[i], annotations[i]);
        }
        return values;
    }

    static Object resolve(Type type, Annotation[] annotations) {
        ConfigProperty property = find(annotations, ConfigProperty.class);
        if (property != null) {
            // UNCONFIGURED_VALUE marks an annotation with no default, and that is passed as null.
            // For example, @ConfigProperty(name = "a", defaultValue = "5") passes "5".
            return ConfigProducerUtil.getValue(property.name(), type,
                    property.defaultValue().equals(ConfigProperty.UNCONFIGURED_VALUE) ? null : property.defaultValue(),
                    ConfigProvider.getConfig());
        }
        Annotation[] qualifiers = Arrays.stream(annotations)
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).toArray(Annotation[]::new);
        Class<?> raw = raw(type);
        // Instance, Provider and Event points get a handle for their type argument instead of a
        // bean. For example, Instance<Foo> selects Foo with the point's qualifiers, and Provider
        // is served by the same select as Instance.
        if (raw == Instance.class || raw == Provider.class || raw == Event.class) {
            Class<?> element = raw(((ParameterizedType) type).getActualTypeArguments()[0]);
            return raw == Event.class ? Arc.container().beanManager().getEvent().select(element, qualifiers)
                    : Arc.container().select(element, qualifiers);
        }
        // Any other point is looked up and created at once; a List<String> field, for example, is
        // looked up as List.
        return Arc.container().instance(raw, qualifiers).get();
    }

    /**
     * Strips type arguments, so List<String> becomes List; a plain Class is returned as is.
     */
    static Class<?> raw(Type type) {
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    /**
     * Returns the first annotation of exactly that type, or null when there is none;
     * meta-annotations are not examined.
     */
    static <A extends Annotation> A find(Annotation[] annotations, Class<A> type) {
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == type) {
                return type.cast(annotation);
            }
        }
        return null;
    }

    static Class<? extends Annotation> scope(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(Scope.class)
                    || annotation.annotationType().isAnnotationPresent(NormalScope.class)) {
                return annotation.annotationType();
            }
        }
        return Dependent.class;
    }

    static Set<Annotation> qualifiers(Annotation[] annotations) {
        Set<Annotation> qualifiers = new HashSet<>();
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        return qualifiers;
    }

    /**
     * Loads through this class' loader without running static initializers; a missing class aborts
     * getComponents with IllegalStateException.
     */
    static Class<?> load(String name) {
        try {
            return Class.forName(name, false, Default_ComponentsProvider.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls an observer method of a bean with the event, or only creates the bean: the {@link Startup} ones. */
    static class Observer implements InjectableObserverMethod<Object> {

        final Class<?> beanClass;
        final Class<?> observedType;
        /**
         * Null for a Startup observer, which then only creates the bean.
         */
        final Method method;

        Observer(Class<?> beanClass, Class<?> observedType, Method method) {
            this.beanClass = beanClass;
            this.observedType = observedType;
            this.method = method;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public Type getObservedType() {
            return observedType;
        }

        @Override
        public String getDeclaringBeanIdentifier() {
            return beanClass.getName();
        }

        @Override
        public void notify(Object event) {
            // The bean is fetched first, so even with no method a notification creates the
            // instance in its scope, or reuses it.
            Object bean = Arc.container().instance(beanClass).get();
            try {
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(bean, event);
                }
            } catch (ReflectiveOperationException e) {
                // An exception thrown by the observer method arrives as InvocationTargetException
                // and is rethrown here wrapped.
                throw new IllegalStateException("Failed to notify " + method, e);
            }
        }
    }

    /**
     * A bean whose types are its class, that class' superclasses and interfaces; its instance comes from the
     * factory and lives in the context of its scope.
     */
    static class Bean<T> implements InjectableBean<T> {

        final String id;
        final Class<?> beanClass;
        /**
         * Filled once by the constructor and returned as is by getTypes.
         */
        final Set<Type> types = new HashSet<>();
        final Class<? extends Annotation> scope;
        final Set<Annotation> qualifiers;
        final Function<CreationalContext<T>, Object> factory;

        Bean(String id, Class<?> beanClass, Class<?> type, Class<? extends Annotation> scope, Set<Annotation> qualifiers,
                Function<CreationalContext<T>, Object> factory) {
            this.id = id;
            this.beanClass = beanClass;
            this.scope = scope;
            this.factory = factory;
            // The types are the given type plus each of its superclasses and interfaces. Object is
            // added explicitly because interfaces have no superclass that reaches it.
            addTypes(type);
            types.add(Object.class);
            // @Named is set aside, @Default is added when nothing else remains, and then the whole
            // given set, @Named included, is added back; @Any is always added. For example, {}
            // gives {@Default, @Any}, {@Named("x")} gives {@Named("x"), @Default, @Any}, and
            // {@BossEventLoopGroup} gives {@BossEventLoopGroup, @Any}.
            this.qualifiers = new HashSet<>(qualifiers);
            this.qualifiers.removeIf(q -> q instanceof Named);
            if (this.qualifiers.isEmpty()) {
                this.qualifiers.add(Default.Literal.INSTANCE);
            }
            this.qualifiers.addAll(qualifiers);
            this.qualifiers.add(Any.Literal.INSTANCE);
        }

        private void addTypes(Class<?> type) {
            // types.add returns false for a type already present, which stops the walk at an
            // interface reached twice; a null superclass, from Object or from an interface, ends a
            // branch.
            if (type != null && types.add(type)) {
                addTypes(type.getSuperclass());
                Arrays.stream(type.getInterfaces()).forEach(this::addTypes);
            }
        }

        @Override
        public String getIdentifier() {
            return id;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T create(CreationalContext<T> ctx) {
            return (T) factory.apply(ctx);
        }

        @Override
        public T get(CreationalContext<T> ctx) {
            // A @Dependent bean is created anew on every call. For other scopes the active context
            // keeps one instance and calls create only when it has none.
            return scope == Dependent.class ? create(ctx) : Arc.container().getActiveContext(scope).get(this, ctx);
        }
    }
}
