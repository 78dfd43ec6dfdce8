/*
 * No-argument Kotlin function returning SessionStore.provideStatus for the SessionStore fixed at
 * construction.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class StatusProvider implements Function0 {
    private final SessionStore source;

    public StatusProvider(SessionStore handlers) {
        this.source = handlers;
    }

    @Override
    public Object invoke() {
        return SessionStore.provideStatus(this.source);
    }
}
