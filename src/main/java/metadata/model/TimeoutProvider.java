/*
 * No-argument Kotlin function returning SessionStore.provideTimeout for the SessionStore fixed at
 * construction.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class TimeoutProvider implements Function0 {
    private final SessionStore source;

    public TimeoutProvider(SessionStore source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return SessionStore.provideTimeout(this.source);
    }
}
