/*
 * No-argument Kotlin function holding a ConfigFlags and a ConfigStore; each call passes both, in
 * that order, to ConfigStore.ConfigFlags.provideFilter and returns its result.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class FilterProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;
    private final ConfigStore store;

    public FilterProvider(ConfigStore.ConfigFlags sensorRepository, ConfigStore sensorViewModel) {
        this.source = sensorRepository;
        this.store = sensorViewModel;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideFilter(this.source, this.store);
    }
}
