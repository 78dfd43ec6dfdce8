/*
 * No-argument Kotlin function returning ConfigStore.ConfigFlags.provideOptions for the ConfigFlags
 * instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class OptionsProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;

    public OptionsProvider(ConfigStore.ConfigFlags sensorRepository) {
        this.source = sensorRepository;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideOptions(this.source);
    }
}
