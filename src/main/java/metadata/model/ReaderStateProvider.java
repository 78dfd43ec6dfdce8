/*
 * No-argument Kotlin function returning ConfigStore.ConfigFlags.provideReaderState for the
 * ConfigFlags instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class ReaderStateProvider implements Function0 {
    private final ConfigStore.ConfigFlags source;

    public ReaderStateProvider(ConfigStore.ConfigFlags compositeStatus) {
        this.source = compositeStatus;
    }

    @Override
    public Object invoke() {
        return ConfigStore.ConfigFlags.provideReaderState(this.source);
    }
}
