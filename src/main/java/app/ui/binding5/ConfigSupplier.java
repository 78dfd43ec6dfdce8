/*
 * Wraps a Config in a no-argument Kotlin function that returns SupplierLookup.fromConfig for that
 * config each time it is invoked.
 */
package app.ui.binding5;

import config.Config;

class ConfigSupplier implements kotlin.jvm.functions.Function0 {
    private final Config config;

    public ConfigSupplier(Config config) {
        this.config = config;
    }

    @Override
    public Object invoke() {
        return SupplierLookup.fromConfig(config);
    }
}
