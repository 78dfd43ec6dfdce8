/*
 * One-argument Kotlin function that casts its argument to EntryKey and passes it, after the stored
 * SessionCallbacks and SessionStore, to SessionCallbacks.handleContext, returning that result;
 * other argument types throw ClassCastException.
 */
package metadata.model;

import kotlin.jvm.functions.Function1;

import keys.EntryKey;

class ContextHandler implements Function1 {
    private final SessionStore.SessionCallbacks callbacks;
    private final SessionStore session;

    public ContextHandler(SessionStore.SessionCallbacks cancellableContinuation, SessionStore sessionStore) {
        this.callbacks = cancellableContinuation;
        this.session = sessionStore;
    }

    @Override
    public Object invoke(Object config) {
        return SessionStore.SessionCallbacks.handleContext(this.callbacks, this.session, (EntryKey) config);
    }
}
