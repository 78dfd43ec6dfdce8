/*
 * No-argument Kotlin function holding a ConfigFlags and a ConfigStore; each call passes both, in
 * that order, to ConfigStore.ConfigFlags.provideValue and returns its result.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class ValueProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;
    private final ConfigStore store;

    public ValueProvider(ConfigStore.ConfigFlags sensorRepository, ConfigStore sensorViewModel) {
        this.source = sensorRepository;
        this.store = sensorViewModel;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideValue(this.source, this.store);
    }
}
