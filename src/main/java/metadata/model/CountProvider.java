/*
 * No-argument Kotlin function returning SessionStore.provideCount for the SessionStore fixed at
 * construction.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class CountProvider implements Function0 {
    private final SessionStore source;

    public CountProvider(SessionStore interceptorChain) {
        this.source = interceptorChain;
    }

    @Override
    public Object invoke() {
        return SessionStore.provideCount(this.source);
    }
}
