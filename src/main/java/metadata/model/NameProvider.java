/*
 * No-argument Kotlin function returning SessionStore.provideName for the SessionStore fixed at
 * construction.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class NameProvider implements Function0 {
    private final SessionStore source;

    public NameProvider(SessionStore handlers) {
        this.source = handlers;
    }

    @Override
    public Object invoke() {
        return SessionStore.provideName(this.source);
    }
}
