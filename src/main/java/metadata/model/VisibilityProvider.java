/*
 * No-argument Kotlin function returning ConfigStore.ConfigFlags.provideVisibility for the
 * ConfigFlags instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class VisibilityProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;

    public VisibilityProvider(ConfigStore.ConfigFlags sensorRepository) {
        this.source = sensorRepository;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideVisibility(this.source);
    }
}
