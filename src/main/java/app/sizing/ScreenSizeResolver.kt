package app.sizing

import android.content.Context

/**
 * A [SizeResolver] that returns a square size with the longest edge of the display.
 */
class ScreenSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size (): Size2 {

        val displayMetrics = context.resources.displayMetrics
        // The longer edge covers the display in either orientation, e.g. 1080x2400 gives a
        // 2400x2400 square.
        val edgeLength = ofPixels(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        val size = Size2(edgeLength, edgeLength)
        return size
    }

    override fun equals (other: Any?) =
            this === other || other is ScreenSizeResolver && context == other.context

    override fun hashCode () = context.hashCode()
}
