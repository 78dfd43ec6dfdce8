/*
 * No-argument Kotlin function returning ConfigStore.ConfigFlags.provideWriterState for the
 * ConfigFlags instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class WriterStateProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;

    public WriterStateProvider(ConfigStore.ConfigFlags compositeStatus) {
        this.source = compositeStatus;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideWriterState(this.source);
    }
}
