/*
 * Reads the application's configuration once, when this class is initialized, and fills each
 * public root object by reflection. readConfig builds the SmallRyeConfig with a defaults source
 * backed by DEFAULTS. Each root then passes through root, which derives its key prefix, and fill,
 * which turns every instance field of the class and its superclasses into a key and asks value for
 * it. value recurses into config groups, gathers map entries from the property names under a key,
 * and otherwise records the item's default before converting the property. CONFIG has to be built
 * before any root is filled.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.common.MapBackedConfigSource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The configuration roots that the startup steps read. Each is filled from the runtime configuration
 * (application.properties, system properties, environment) under the keys its {@link ConfigItem}s name,
 * with the defaults they declare; those defaults are also visible to the configuration itself.
 */
public class Config {

    /**
     * Backs the lowest-ordinal config source. value records an item's declared default here under
     * the full property name just before it reads that key.
     */
    private static final Map<String, String> DEFAULTS = new ConcurrentHashMap<>();
    /**
     * Matches one key segment: either a quoted run of non-quote characters, quotes included, or a
     * run with no dots or quotes. In a."b.c".d it finds a, "b.c" and d.
     */
    private static final Pattern SEGMENT = Pattern.compile("(\"[^\"]+\"|[^.\"]+)");
    /**
     * Static fields initialize in textual order, so this field has to stay below DEFAULTS, which
     * readConfig hands to the defaults source, and above the roots, since every root call reads
     * through CONFIG.
     */
    private static final SmallRyeConfig CONFIG = readConfig();

    /**
     * Each root is created with its no-argument constructor and filled during class
     * initialization. A key with no value and no default leaves the field at whatever the
     * constructor set.
     */
    public static final io.quarkus.runtime.BannerRuntimeConfig BannerRuntimeConfig = root(
            new io.quarkus.runtime.BannerRuntimeConfig());
    public static final io.quarkus.oidc.runtime.OidcConfig OidcConfig = root(new io.quarkus.oidc.runtime.OidcConfig());
    public static final io.quarkus.runtime.TlsConfig TlsConfig = root(new io.quarkus.runtime.TlsConfig());
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = root(
            new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2 = root(
            new io.quarkus.vertx.http.runtime.HttpConfiguration());
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2 = root(
            new io.quarkus.runtime.LiveReloadConfig());
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = root(
            new io.quarkus.runtime.shutdown.ShutdownConfig());
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = root(
            new io.quarkus.runtime.ThreadPoolConfig());
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = root(
            new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
    public static final io.quarkus.runtime.logging.LogConfig LogConfig = root(new io.quarkus.runtime.logging.LogConfig());
    public static final io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig = root(
            new io.quarkus.runtime.logging.LogBuildTimeConfig());
    public static final io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig = root(
            new io.quarkus.runtime.console.ConsoleRuntimeConfig());
    public static final io.quarkus.runtime.LocalesBuildTimeConfig LocalesBuildTimeConfig = root(
            new io.quarkus.runtime.LocalesBuildTimeConfig());
    public static final io.quarkus.qute.runtime.QuteConfig QuteConfig = root(new io.quarkus.qute.runtime.QuteConfig());
    public static final io.quarkus.qute.runtime.QuteRuntimeConfig QuteRuntimeConfig = root(
            new io.quarkus.qute.runtime.QuteRuntimeConfig());

    /**
     * The defaults source has ordinal Integer.MIN_VALUE, so every other source outranks a default,
     * and the host source sits 100 above it. Converters registered at priority 200 handle
     * Duration, MemorySize, Level, Pattern, Charset, InetSocketAddress, Path and Locale.
     */
    private static SmallRyeConfig readConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, io.quarkus.runtime.LaunchMode.NORMAL)
                .withSources(new MapBackedConfigSource("Config defaults", DEFAULTS, Integer.MIN_VALUE, false) {
                }, new HttpHostConfigSource(Integer.MIN_VALUE + 100))
                .withConverter(Duration.class, 200, new DurationConverter())
                .withConverter(MemorySize.class, 200, new MemorySizeConverter())
                .withConverter(Level.class, 200, new LevelConverter())
                .withConverter(Pattern.class, 200, new RegexConverter())
                .withConverter(Charset.class, 200, new CharsetConverter())
                .withConverter(InetSocketAddress.class, 200, new InetSocketAddressConverter())
                .withConverter(Path.class, 200, new PathConverter())
                .withConverter(Locale.class, 200, new LocaleConverter())
                .build();
        // Registers the instance both with the Quarkus factory and with the MicroProfile resolver
        // for the current context class loader, so config lookups through either API reach this
        // instance.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        return config;
    }

    private static <T> T root(T root) {
        ConfigRoot configRoot = root.getClass().getAnnotation(ConfigRoot.class);
        String name = configRoot.name();
        // With the hyphenated-element marker, the name comes from the class: a trailing Config or
        // Configuration, optionally preceded by Runtime or BuildTime, is cut off and the rest
        // hyphenated. HttpBuildTimeConfig gives http, ThreadPoolConfig gives thread-pool and
        // VertxConfiguration gives vertx.
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = hyphenate(root.getClass().getSimpleName().replaceAll("(Runtime|BuildTime)?Config(uration)?$", ""));
        }
        // A root named as its parent uses the prefix alone. Otherwise the prefix and name are
        // joined by a dot, so prefix quarkus and name http give quarkus.http.
        fill(name.equals(ConfigItem.PARENT) ? configRoot.prefix() : configRoot.prefix() + "." + name, root);
        return root;
    }

    /**
     * Sets the instance fields of the group, walking from its own class up to Object and building
     * each field's key from the prefix. Reflection errors are rethrown as IllegalStateException.
     */
    private static void fill(String prefix, Object group) {
        try {
            for (Class<?> c = group.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only fields that are neither static, final nor synthetic are filled; the
                    // mask test skips a field that carries either modifier.
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0 || field.isSynthetic()) {
                        continue;
                    }
                    ConfigItem item = field.getAnnotation(ConfigItem.class);
                    String name = itemName(field);
                    // An item named as its parent reads at the group's own key instead of a child
                    // key. Prefix a.b with field port gives a.b.port, but a parent item gives a.b.
                    String key = name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name;
                    // Fields without @ConfigItem are still filled, with no default. The declaring
                    // class is passed only for a parent-named item, so that value can exclude
                    // sibling item names from map keys.
                    Object value = value(key, field.getGenericType(),
                            item == null ? ConfigItem.NO_DEFAULT : item.defaultValue(), field.getAnnotation(ConvertWith.class),
                            name.equals(ConfigItem.PARENT) ? c : null);
                    // Null means the key had neither a value nor a default, so the field keeps the
                    // value the constructor gave it.
                    if (value != null) {
                        field.setAccessible(true);
                        field.set(group, value);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns a filled group, a map, a converted value, or null when the key has no value at all.
     */
    private static Object value(String key, Type type, String defaultValue, ConvertWith convertWith, Class<?> parent)
            throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        // A @ConfigGroup type is instantiated with its no-argument constructor and filled using
        // this key as its prefix, so nested groups recurse through fill and value.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            Object group = raw.getDeclaredConstructor().newInstance();
            fill(key, group);
            return group;
        }
        // For a map, each property whose first segment after the key is new becomes one entry,
        // whose value is read recursively under the key plus that segment. Properties key.x.a and
        // key.x.b give entry x once, and key."a.b".c gives entry a.b with the quotes removed.
        if (raw == Map.class) {
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            // a map named as its parent shares its keys with the parent's other items: those are no map keys
            Set<String> known = parent == null ? Set.of() : itemNames(parent, raw(valueType));
            Map<String, Object> map = new HashMap<>();
            // Scans every property name in the configuration for each map field, so the work grows
            // with the size of the whole configuration.
            for (String property : CONFIG.getPropertyNames()) {
                Matcher segment = SEGMENT.matcher(property);
                // The first segment match has to begin right after the key and its dot. A property
                // such as key..x is skipped because its first match starts one character late.
                if (property.startsWith(key + ".") && segment.find(key.length() + 1)
                        && segment.start() == key.length() + 1 && !known.contains(segment.group(1))
                        && !map.containsKey(segment.group(1).replace("\"", ""))) {
                    map.put(segment.group(1).replace("\"", ""),
                            value(key + "." + segment.group(1), valueType, ConfigItem.NO_DEFAULT, null, null));
                }
            }
            return map;
        }
        // Groups and maps return before this point, so only leaf items that declare a default
        // record it in DEFAULTS, keyed by the full property name.
        if (!defaultValue.equals(ConfigItem.NO_DEFAULT)) {
            DEFAULTS.put(key, defaultValue);
        }
        try {
            // getValue throws NoSuchElementException when the key has no value, and that becomes
            // null so that fill leaves the field alone.
            return CONFIG.getValue(key, converter(type, convertWith));
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(Type type, ConvertWith convertWith) throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        if (raw == Optional.class || raw == List.class || raw == Set.class) {
            Converter<?> element = converter(((ParameterizedType) type).getActualTypeArguments()[0], convertWith);
            return raw == Optional.class ? Converters.newOptionalConverter(element)
                    : raw == List.class ? Converters.newCollectionConverter(element, ArrayList::new)
                            : Converters.newCollectionConverter(element, HashSet::new);
        }
        // For a plain type, @ConvertWith takes precedence over the registered converters; its
        // class needs a no-argument constructor.
        if (convertWith != null) {
            return convertWith.value().getDeclaredConstructor().newInstance();
        }
        // OptionalInt gets an optional-int converter wrapped around the Integer converter.
        if (raw == OptionalInt.class) {
            return Converters.newOptionalIntConverter(CONFIG.requireConverter(Integer.class));
        }
        // Enums use HyphenateEnumConverter. Any other type needs a converter known to CONFIG, and
        // requireConverter fails otherwise.
        return raw.isEnum() ? new HyphenateEnumConverter(raw) : CONFIG.requireConverter(raw);
    }

    /**
     * Collects the first segment of every field's item name across the given classes and their
     * superclasses, static and synthetic fields included; an item named a.b adds a. value passes
     * both the parent group and the map's value type, so a segment equal to an item name of either
     * is not taken as a map key.
     */
    private static Set<String> itemNames(Class<?>... groups) {
        Set<String> names = new HashSet<>();
        for (Class<?> group : groups) {
            for (Class<?> c = group; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    names.add(itemName(field).split("\\.")[0]);
                }
            }
        }
        return names;
    }

    private static String itemName(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        return name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName())
                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name;
    }

    /**
     * Strips type arguments, recursing through nested parameterized types, so Map<String,
     * PolicyConfig> gives Map.
     */
    private static Class<?> raw(Type type) {
        return type instanceof ParameterizedType ? raw(((ParameterizedType) type).getRawType()) : (Class<?>) type;
    }

    /**
     * Inserts a hyphen before each capital that follows a lowercase letter or digit, then
     * lowercases the result. ThreadPool gives thread-pool, and maxHTTPSize gives max-httpsize.
     */
    private static String hyphenate(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase();
    }
}
