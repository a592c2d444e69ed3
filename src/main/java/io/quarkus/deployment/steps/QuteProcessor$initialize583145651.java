/*
 * Builds the Qute template engine context at startup. It fills lists of value resolver class
 * names, template paths, tags and extra entries, and a map from template name to its variants. All
 * five are passed to QuteRecorder.createContext, and the result is stored under proxykey81 for
 * later tasks. The array slots only carry each value from where it is built to where it is cast
 * and passed on.
 */
package io.quarkus.deployment.steps;

import io.quarkus.qute.runtime.QuteRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuteProcessor$initialize583145651 implements StartupTask {
    public QuteProcessor$initialize583145651() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("QuteProcessor.initialize");
        // Fourteen slots match the highest index written, 13.
        Object[] availables = new Object[14];
        deploy_0(startupContext, availables);
    }

    public void deploy_0(StartupContext startupContext, Object[] availables) {
        availables[0] = new QuteRecorder();
        // Capacity 21 equals the number of resolver class names added below, so the list does not
        // grow while it is filled.
        availables[2] = new ArrayList(21);
        List list = (List)availables[2];
        // Entries are passed as plain strings, and ArrayList keeps them in the order they are
        // added here.
        list.add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_takeLast_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        list.add("io.quarkus.qute.runtime.extensions.NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9");
        list.add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_657afe9a25009c92a9bdafe71a002284cc5c15d2");
        list.add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Namespace_Extension_ValueResolver_714eea0f4c980736bde0065fe73f573487f08e3a_5");
        list.add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_get_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        list.add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        list.add("io.quarkus.qute.Object_ValueResolver");
        list.add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_take_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        list.add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_6");
        list.add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_7");
        list.add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_2");
        list.add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c");
        list.add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_20fff29d757fefef0946b2d3432680c31e8cb1e1");
        list.add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_reversed_c79dcd7e0c0c2e87acbcdb6425088ca1593854ca");
        list.add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_5");
        list.add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_0e0c8527d491c736ae8021d28078331a20315a36");
        list.add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_6f657fb2a556a9885d398f282d9ed1dab1b37921");
        list.add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_751439945e2ab1b1668ce644124b107cc3b9867b");
        list.add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_9d2fa65ff1dc33288b60815fc775a809a8f911d2");
        list.add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_3");
        list.add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_get_bc0571c57a00283edd7750dce31b35b7894dab35");
        availables[3] = list;
        // The template path list holds one entry, index.html, hence capacity 1.
        availables[4] = new ArrayList(1);
        list = (List)availables[4];
        list.add("index.html");
        availables[5] = list;
        // Tags and extra stay empty lists. Slots 7 and 13 alias slots 6 and 12 rather than copy
        // them.
        availables[6] = new ArrayList();
        availables[7] = availables[6];
        // This map links the template name index to a list whose only entry is index.html. The map
        // and that list are the same objects later passed as templateVariants.
        availables[10] = new HashMap();
        availables[8] = new ArrayList();
        ArrayList variants = (ArrayList)availables[8];
        variants.add("index.html");
        availables[9] = variants;
        HashMap variantsMap = (HashMap)availables[10];
        variantsMap.put("index", variants);
        availables[11] = variantsMap;
        availables[12] = new ArrayList();
        availables[13] = availables[12];
        // The locals below recast the filled slots to the parameter types, in the order
        // createContext takes them.
        List resolverClasses = (List)availables[3];
        List templatePaths = (List)availables[5];
        List tags = (List)availables[7];
        HashMap templateVariants = (HashMap)availables[11];
        List extra = (List)availables[13];
        startupContext.putValue("proxykey81", ((QuteRecorder)availables[0]).createContext(resolverClasses, templatePaths, tags, templateVariants, extra));
    }
}
