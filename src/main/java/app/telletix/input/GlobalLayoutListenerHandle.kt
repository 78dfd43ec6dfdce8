/*
 * Wraps a view tree global layout listener as a Compose effect result, so that disposing the
 * effect unregisters it from its observer.
 */
package app.telletix.input

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

internal class GlobalLayoutListenerHandle(
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        observer.removeOnGlobalLayoutListener(listener)
    }
}
