/*
 * No-argument Kotlin function that, on each call, returns SessionStore.SessionFlags.provideBuilder
 * for the stored SessionStore.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class BuilderProvider implements Function0 {
    private final SessionStore source;

    public BuilderProvider(SessionStore sensorRepository) {
        this.source = sensorRepository;
    }

    @Override
    public Object invoke() {
        return SessionStore.SessionFlags.provideBuilder(this.source);
    }
}
