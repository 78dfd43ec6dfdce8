package app.metadata;

import hg1.a_2;

/**
 * Supplies the {@link MetadataExtensions} instance when invoked.
 */
class LazySettingsLoader implements a_2 {
    /**
     * Shared instance; the class holds no state.
     */
    public static final LazySettingsLoader INSTANCE = new LazySettingsLoader();
    public LazySettingsLoader() { }

    @Override
    public Object invoke() {
        // Fetched on every call; nothing is cached here.
        return MetadataExtensions.Companion.getExtensions();
    }
}
