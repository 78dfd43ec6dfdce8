/*
 * Stateless Function0 whose shared INSTANCE can be passed wherever a Kotlin no-argument function
 * is expected; every invoke defers to the companion's getExtensions.
 */
package app.metadata;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the {@link MetadataExtensions} instance when invoked.
 */
class LazySettingsLoader implements Function0 {
    public static final LazySettingsLoader INSTANCE = new LazySettingsLoader();
    public LazySettingsLoader() { }

    @Override
    public Object invoke() {
        return MetadataExtensions.Companion.getExtensions();
    }
}
