/*
 * Resolves mod with one argument on an Integer base to NumberTemplateExtensions.mod. A base that
 * is not an Integer, such as a Long, does not match, and a non-null argument that is not an
 * Integer is reported as not found.
 */
package io.quarkus.qute.runtime.extensions;

public class NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9 extends ExtensionValueResolver {

    public NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9() {
        super(Integer.class, "mod", 5, 1, 1, (base, name, params) -> NumberTemplateExtensions.mod((Integer) base, (Integer) params[0]), Integer.class);
    }
}
