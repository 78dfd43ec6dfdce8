package obmeto

import android.view.View
import app.util2.DrawOrDetachRunner

/**
 * Tracks a screen until its first frame: [PlaybackEndListener.onStart] at once, then
 * [PlaybackEndListener.onEnd] when the view is first drawn or detached before any draw.
 */
object ObmeToTracker {
    fun attach(view: View, listener: PlaybackEndListener) {
        listener.onStart()
        DrawOrDetachRunner(view) { listener.onEnd() }
    }
}
