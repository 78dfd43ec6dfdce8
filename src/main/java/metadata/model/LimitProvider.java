/*
 * No-argument Kotlin function returning ConfigStore.ConfigFlags.provideLimit for the ConfigFlags
 * instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class LimitProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;

    public LimitProvider(ConfigStore.ConfigFlags sensorRepository) {
        this.source = sensorRepository;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideLimit(this.source);
    }
}
