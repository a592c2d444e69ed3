/*
 * Builds the set of static resource paths known at startup and passes it to
 * StaticResourcesRecorder.start, storing what start returns in the startup context under
 * proxykey98 so other tasks can fetch it by that key. deploy names the current step, allocates a
 * results array and hands both to deploy_0, which fills slots of that array with the recorder and
 * the path set before making the call. Every path is absolute with a leading slash, and the set
 * mixes single files with one directory entry.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds no fields, so all state lives in the StartupContext and in the results array that each
 * deploy call allocates fresh.
 */
public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Sets the step name on the context before any work, so the context reports this step
        // while deploy_0 runs.
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        // deploy_0 writes slots 0, 2 and 3, so the array needs a length of at least four or those
        // writes throw ArrayIndexOutOfBoundsException.
        final Object[] results = new Object[4];
        deploy_0(context, results);
    }

    /**
     * Public so it can be called with a caller-supplied array; it relies on the same slot layout
     * that deploy allocates.
     */
    public void deploy_0(StartupContext context, final Object[] results) {
        results[0] = new StaticResourcesRecorder();
        results[2] = new HashSet<>();
        // Raw-typed alias of the object in results[2], so each add below changes that slot's set.
        HashSet resources = (HashSet) results[2];
        // A HashSet keeps no insertion order, so the order of these adds has no effect on the
        // result, and adding a path a second time would leave a single entry.
        resources.add("/fonts/overpass-mono-semibold.woff2");
        resources.add("/fonts/overpass-bold-italic.woff");
        resources.add("/fonts/RedHatMono/RedHatMono-Medium.woff2");
        resources.add("/fonts/RedHatDisplay-Regular.woff2");
        resources.add("/fonts/overpass-bold-italic.woff2");
        resources.add("/fonts/overpass-light-italic.woff");
        resources.add("/fonts/overpass-extralight-italic.woff");
        resources.add("/images/pfbg_768.jpg");
        resources.add("/fonts/RedHatMono/RedHatMono-Regular.woff2");
        resources.add("/images/kogitoLogo.svg");
        resources.add("/fonts/RedHatDisplay-Bold.woff2");
        resources.add("/fonts/overpass-light.woff2");
        resources.add("/fonts/overpass-extralight-italic.woff2");
        resources.add("/fonts/overpass-semibold.woff2");
        resources.add("/fonts/overpass-semibold.woff");
        resources.add("/fonts/overpass-italic.woff2");
        resources.add("/health-ui/favicon.ico");
        resources.add("/fonts/overpass-bold.woff");
        resources.add("/fonts/overpass-semibold-italic.woff2");
        resources.add("/fonts/overpass-thin-italic.woff2");
        resources.add("/fonts/overpass-heavy.woff2");
        // As plain strings, this entry and /health-ui/index.html are separate members; a set
        // lookup for one does not find the other.
        resources.add("/health-ui/");
        resources.add("/fonts/RedHatMonoVF.woff2");
        resources.add("/fonts/RedHatDisplay-Medium.woff");
        resources.add("/fonts/overpass-italic.woff");
        resources.add("/health-ui/settings.png");
        resources.add("/health-ui/logo.png");
        resources.add("/fonts/overpass-extrabold.woff2");
        resources.add("/health-ui/healthui.js");
        resources.add("/fonts/RedHatDisplay-Bold.woff");
        resources.add("/fonts/overpass-extrabold-italic.woff");
        resources.add("/fonts/overpass-mono-regular.woff");
        resources.add("/images/pfbg_576@2x.jpg");
        resources.add("/health-ui/jquery.min.js");
        resources.add("/fonts/RedHatText-Medium.woff2");
        resources.add("/fonts/overpass-light-italic.woff2");
        resources.add("/fonts/overpass-mono-light.woff");
        resources.add("/fonts/RedHatMono/RedHatMono-Italic.woff2");
        resources.add("/fonts/overpass-extralight.woff");
        resources.add("/fonts/overpass-extrabold-italic.woff2");
        resources.add("/fonts/RedHatMono/RedHatMono-Light.woff2");
        resources.add("/health-ui/style.css");
        resources.add("/app.bundle.js.map");
        resources.add("/health-ui/refresh.png");
        resources.add("/fonts/overpass-mono-bold.woff");
        resources.add("/health-ui/bootstrap.min.js");
        resources.add("/images/pfbg_768@2x.jpg");
        resources.add("/fonts/overpass-mono-semibold.woff");
        resources.add("/images/user.svg");
        resources.add("/images/rightArrow.svg");
        resources.add("/fonts/overpass-mono-bold.woff2");
        resources.add("/fonts/RedHatMono/RedHatMono-Bold.woff2");
        resources.add("/fonts/RedHatMono/RedHatMonoVF-Italic.woff2");
        resources.add("/fonts/overpass-extralight.woff2");
        resources.add("/fonts/overpass-heavy.woff");
        resources.add("/images/pfbg_576.jpg");
        resources.add("/fonts/RedHatMono/RedHatMono-LightItalic.woff2");
        resources.add("/fonts/overpass-thin.woff2");
        resources.add("/fonts/RedHatDisplay-Medium.woff2");
        resources.add("/fonts/overpass-thin-italic.woff");
        resources.add("/images/pfbg_2000.jpg");
        resources.add("/fonts/RedHatMono/RedHatMonoVF.woff2");
        resources.add("/fonts/overpass-semibold-italic.woff");
        resources.add("/fonts/RedHatMono/RedHatMono-MediumItalic.woff2");
        resources.add("/images/pfbg_992@2x.jpg");
        resources.add("/fonts/RedHatText-Medium.woff");
        resources.add("/fonts/overpass-regular.woff2");
        resources.add("/fonts/overpass-heavy-italic.woff2");
        resources.add("/health-ui/index.html");
        resources.add("/fonts/pficon.woff2");
        resources.add("/images/leftArrow.svg");
        resources.add("/fonts/overpass-bold.woff2");
        resources.add("/fonts/overpass-mono-light.woff2");
        resources.add("/fonts/RedHatText-Regular.woff");
        resources.add("/fonts/pficon.woff");
        resources.add("/fonts/RedHatMono/RedHatMono-BoldItalic.woff2");
        resources.add("/health-ui/bootstrap.min.css");
        resources.add("/fonts/overpass-extrabold.woff");
        resources.add("/fonts/overpass-thin.woff");
        resources.add("/fonts/overpass-heavy-italic.woff");
        resources.add("/fonts/overpass-regular.woff");
        resources.add("/svgs/kogitoLogo.svg");
        resources.add("/fonts/RedHatDisplay-Regular.woff");
        resources.add("/fonts/overpass-mono-regular.woff2");
        resources.add("/fonts/RedHatText-Regular.woff2");
        resources.add("/fonts/overpass-light.woff");
        resources.add("/app.bundle.js");
        resources.add("/fonts/RedHatMono/RedHatMono.css");
        // Slot 3 receives the same set object as slot 2, not a copy.
        results[3] = resources;
        final Set knownPaths = (Set) results[3];
        // The key string must match exactly what a reader passes to getValue, because the context
        // stores values by this name.
        context.putValue("proxykey98", ((StaticResourcesRecorder) results[0]).start(knownPaths));
    }
}
