/*
 * No-argument Kotlin function holding a ConfigValues and a ConfigStore; each call passes both, in
 * that order, to ConfigStore.ConfigValues.provideConfig and returns its result.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class ConfigProvider implements Function0 {
    private final ConfigStore.ConfigValues source;
    private final ConfigStore store;

    public ConfigProvider(ConfigStore.ConfigValues sensorValueBinder, ConfigStore sensorProviders) {
        this.source = sensorValueBinder;
        this.store = sensorProviders;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigValues.provideConfig(this.source, this.store);
    }
}
