/*
 * No-argument Kotlin function returning SessionStore.SessionTokens.accessSet for the SessionTokens
 * instance given to the constructor.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class SetAccessor implements Function0 {
    private final SessionStore.SessionTokens source;

    public SetAccessor(SessionStore.SessionTokens sensorValueCache) {
        this.source = sensorValueCache;
    }

    @Override
    public Object invoke() {
        return SessionStore.SessionTokens.accessSet(this.source);
    }
}
