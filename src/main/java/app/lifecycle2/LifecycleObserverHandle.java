/*
 * Pairs a lifecycle owner with an observer so a Compose disposable effect can undo the
 * registration. Its dispose method removes the observer from the Lifecycle the owner returns at
 * that moment.
 */
package app.lifecycle2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverHandle implements DisposableEffectResult {
    public final LifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverHandle(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        owner.getLifecycle().removeObserver(observer);
    }
}
