/*
 * No-argument Kotlin function returning SessionState.loadSession for the SessionState fixed at
 * construction.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class SessionLoader implements Function0 {
    private final SessionState loader;

    public SessionLoader(SessionState sessionState) {
        this.loader = sessionState;
    }

    @Override
    public Object invoke() {
        return SessionState.loadSession(this.loader);
    }
}
