/*
 * No-argument Kotlin function that calls SessionStore.SessionCallbacks.provideFactory with the
 * SessionCallbacks captured at construction on every invoke and returns its result.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class FactoryProvider implements Function0 {
    private final SessionStore.SessionCallbacks callbacks;

    public FactoryProvider(SessionStore.SessionCallbacks cancellableContinuation) {
        this.callbacks = cancellableContinuation;
    }

    @Override
    public Object invoke() {
        return SessionStore.SessionCallbacks.provideFactory(this.callbacks);
    }
}
