/*
 * No-argument Kotlin function returning SessionStore.SessionTokens.accessMap for the SessionTokens
 * instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class MapAccessor implements Function0 {
    private final SessionStore.SessionTokens source;

    public MapAccessor(SessionStore.SessionTokens sensorValueCache) {
        this.source = sensorValueCache;
    }

    @Override
    public Object invoke() {
        return SessionStore.SessionTokens.accessMap(this.source);
    }
}
