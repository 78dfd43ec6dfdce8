/*
 * No-argument Kotlin function returning ConfigStore.ConfigFlags.provideToggle for the ConfigFlags
 * instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class ToggleProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;

    public ToggleProvider(ConfigStore.ConfigFlags sensorRepository) {
        this.source = sensorRepository;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideToggle(this.source);
    }
}
