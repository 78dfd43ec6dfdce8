/*
 * No-argument Kotlin function returning SessionStore.provideMode for the SessionStore fixed at
 * construction.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class ModeProvider implements Function0 {
    private final SessionStore source;

    public ModeProvider(SessionStore interceptorChain) {
        this.source = interceptorChain;
    }

    @Override
    public Object invoke() {
        return SessionStore.provideMode(this.source);
    }
}
