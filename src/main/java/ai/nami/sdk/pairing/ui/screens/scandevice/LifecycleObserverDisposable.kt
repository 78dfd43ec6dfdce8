/*
 * Lets a Compose effect's disposal remove the given observer from the owner's lifecycle.
 */
package ai.nami.sdk.pairing.ui.screens.scandevice

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    /**
     * Removing the observer here stops it from getting lifecycle events once the effect leaves
     * composition.
     */
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
