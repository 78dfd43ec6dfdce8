package form.components

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * A helper class Removes the global layout listener for the ViewTreeObserver.
 */
internal class LayoutListenerDisposer(
    private val viewTreeObserver: ViewTreeObserver,
    private val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    /**
     * Removes the same listener instance that was added, from the same observer.
     */
    override fun dispose() {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
