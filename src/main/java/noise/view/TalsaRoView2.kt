package noise.view

import android.view.View

/**
 * Controls one monitor's view, including stopping, pausing and resuming it.
 */
interface TalsaRoView2 {
    /** The history screens are fragments: their view, null before it is created. */
    fun getView(): View?

    fun reload(forceRefresh: Boolean)

    fun stop()

    fun resume()

    fun pause()

    fun clear()

    fun setEnabled2(enabled: Boolean)

    fun setContentVisible(show: Boolean)

    fun setAnimated(animate: Boolean)
}
