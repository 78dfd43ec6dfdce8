/*
 * No-argument Kotlin function returning ConfigStore.provideStore for the ConfigStore fixed at
 * construction.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class StoreProvider implements Function0 {
    private final ConfigStore store;

    public StoreProvider(ConfigStore sensorStateRepository) {
        this.store = sensorStateRepository;
    }

    @Override
    public Object invoke() {
        return ConfigStore.provideStore(this.store);
    }
}
