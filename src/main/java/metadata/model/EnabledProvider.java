/*
 * No-argument Kotlin function returning ConfigStore.ConfigFlags.provideEnabled for the ConfigFlags
 * instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class EnabledProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;

    public EnabledProvider(ConfigStore.ConfigFlags sensorRepository) {
        this.source = sensorRepository;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideEnabled(this.source);
    }
}
