/*
 * No-argument Kotlin function holding a SessionStore and a ScopeHandle; each call passes both, in
 * that order, to SessionStore.SessionCallbacks.provideScope and returns its result.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

import handles.ScopeHandle;

class ScopeProvider implements Function0 {
    private final SessionStore session;
    private final ScopeHandle handler;

    public ScopeProvider(SessionStore sessionStore, ScopeHandle url) {
        this.session = sessionStore;
        this.handler = url;
    }

    @Override
    public Object invoke() {
        return SessionStore.SessionCallbacks.provideScope(this.session, this.handler);
    }
}
