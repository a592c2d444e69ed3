/*
 * Creates a BannerRecorder over the generated banner runtime config and stores the banner supplier
 * it returns under "proxykey40" for later startup tasks. The banner text is fixed here rather than
 * read from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.BannerRuntimeConfig;
        // The recorder constructor takes the config wrapped in a RuntimeValue, not the config
        // object itself.
        RuntimeValue bannerRuntimeConfig = new RuntimeValue((BannerRuntimeConfig) slots[2]);
        slots[0] = new BannerRecorder(bannerRuntimeConfig);
        // The banner argument is one string joined from two literals, and each of its rows ends in
        // a newline.
        context.putValue("proxykey40",
                ((BannerRecorder) slots[0]).provideBannerSupplier(
                        "__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n"
                                +
                                "--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n"));
    }
}
