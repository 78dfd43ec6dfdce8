package app.lifecycle2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.o_2;
import androidx.lifecycle.r_2;

/**
 * Compose calls dispose when the effect leaves, handing the stored observer back to the owner.
 */
public final class LifecycleObserverHandle implements DisposableEffectResult {
    public final o_2 observer;
    public final r_2 owner;

    public LifecycleObserverHandle(r_2 lifecycleOwner, o_2 lifecycleObserver) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        // The lifecycle is read at dispose time, not captured at construction.
        owner.getLifecycle().d(observer);
    }
}
