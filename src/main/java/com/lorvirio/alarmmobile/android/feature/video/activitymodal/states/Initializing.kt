/*
 * A Loading state that shows the start date on both the date and video-time labels after the
 * Loading setup. dateString is public and mutable, so changing it changes what a later show
 * displays and also the state's equality and hash.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
class Initializing(
    private var listener: PlaybackView?,
    var dateString: String
): Loading(listener, dateString) {

    /**
     * Only delegates to Loading, which shows the scrolled time and the scrubbing indicator.
     */
    override fun onScrolled(scrolledTime: String) {
        super.onScrolled(scrolledTime)
    }

    override fun show() {
        super.show()

        // The date and video-time labels both take the same dateString. This runs after the
        // Loading setup in super.show().
        playbackView?.run {
            showDate(dateString)
            showVideoTime(dateString)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Initializing) return false

        if (listener != other.listener) return false
        if (dateString != other.dateString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listener?.hashCode() ?: 0
        result = 31 * result + dateString.hashCode()
        return result
    }

    override fun toString(): String {
        return "Initializing(listener=$listener, dateString=$dateString)"
    }
}
