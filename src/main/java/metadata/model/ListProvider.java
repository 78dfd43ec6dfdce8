/*
 * No-argument Kotlin function returning SessionStore.provideList for the SessionStore fixed at
 * construction.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class ListProvider implements Function0 {
    private final SessionStore source;

    public ListProvider(SessionStore sensorRepository) {
        this.source = sensorRepository;
    }

    @Override
    public Object invoke() {
        return SessionStore.provideList(this.source);
    }
}
