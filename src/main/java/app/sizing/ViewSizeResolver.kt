package app.sizing

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SizeResolver] that computes the size based on the layout parameters of [view].
 */
 interface ViewSizeResolver<T : View> : SizeResolver {

    /** The view to resolve the size. */
    val view: T

    /** If set to true, the padding of the view will be subtracted from the size. */
    val subtractPadding: Boolean
        get() = true

    /**
     * Suspends until the [Size2] of [view] is available.
     */
    override suspend fun size (): Size2 {
        // If the layout already yields a size, return it without registering a listener.
        getSize()?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                // Guards against a second resume if onPreDraw runs again before removal takes
                // effect; resuming twice would throw.
                private var resumed = false

                override fun onPreDraw (): Boolean {
                    val size = getSize()

                    if (size != null) {
                        viewTreeObserver.removeOnPreDrawListener2(this)

                        if (!resumed) {
                            resumed = true
                            continuation.resume(size)
                        }
                    }

                    // Returning true lets the current draw go ahead whether or not the size was
                    // ready.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // If the caller is cancelled first, the listener is removed so the observer stops
            // calling it.
            continuation.invokeOnCancellation {
                viewTreeObserver.removeOnPreDrawListener2(preDrawListener)
            }
        }
    }

    // An abstraction over viewTreeObserver.removeOnPreDrawListener(listener), which handles
    // an inactive viewTreeObserver that can become obsolete when the view tree changes.

    private fun ViewTreeObserver.removeOnPreDrawListener2(victim: ViewTreeObserver.OnPreDrawListener) {
        // A dead observer throws when modified, so fall back to the view's current observer.
        if (isAlive) {
            removeOnPreDrawListener(victim)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(victim)
        }
    }

    private fun sizeOf2 (paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
        // WRAP_CONTENT gives no fixed size, so that axis is Undefined rather than null.
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined

        // Subtract the padding from the exact size of the view, if available.

        val paramWithoutPadding = paramSize - paddingSize
        // E.g. 300 with padding 16 + 16 gives 268px; MATCH_PARENT is negative and falls through.
        if (paramWithoutPadding > 0) return ofPixels(paramWithoutPadding)

        // Otherwise subtract the padding from the view's actual size, if available.

        val viewWithoutPadding = viewSize - paddingSize
        // Before layout the view size is 0, so this yields null and size() waits for a pre-draw
        // pass.
        if (viewWithoutPadding > 0) return ofPixels(viewWithoutPadding)

        // Otherwise return null.

        return null
    }

    private fun getWidth(): Dimension? {
        val layoutParams = view.layoutParams
        // With no layout params the axis is treated as MATCH_PARENT, so the view's measured size
        // is used.
        val paramWidth = layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        return sizeOf2(paramWidth, view.width, if (subtractPadding) view.paddingLeft + view.paddingRight else 0)
    }

    private fun getHeight(): Dimension? {
        val layoutParams = view.layoutParams
        val paramHeight = layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        return sizeOf2(paramHeight, view.height, if (subtractPadding) view.paddingTop + view.paddingBottom else 0)
    }

    /**
     * Returns the [Size2] of [view]. Returns `null` if the size is not currently available.
     */

    private fun getSize(): Size2? {
        val width = getWidth()
        // Null on either axis means not yet measurable; height is not read when width is already
        // null.
        if (width == null) return null
        val height = getHeight()
        if (height == null) return null
        return Size2(width, height)
    }
}
