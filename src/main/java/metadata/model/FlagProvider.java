/*
 * No-argument Kotlin function returning ConfigStore.ConfigFlags.provideFlag for the ConfigFlags
 * instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class FlagProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;

    public FlagProvider(ConfigStore.ConfigFlags sensorRepository) {
        this.source = sensorRepository;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideFlag(this.source);
    }
}
