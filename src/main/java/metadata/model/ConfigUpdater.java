/*
 * No-argument Kotlin function holding a ConfigValues and a ConfigStore; each call passes both, in
 * that order, to ConfigStore.ConfigValues.updateConfig and returns its result.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class ConfigUpdater implements Function0 {
    private final ConfigStore.ConfigValues source;
    private final ConfigStore store;

    public ConfigUpdater(ConfigStore.ConfigValues sensorValueBinder, ConfigStore sensorViewModel) {
        this.source = sensorValueBinder;
        this.store = sensorViewModel;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigValues.updateConfig(this.source, this.store);
    }
}
