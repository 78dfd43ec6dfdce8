/*
 * A Loading state whose equality, hash and text depend only on its listener. It passes no date
 * string, so Loading gets null, and show and scrolling behave exactly as in Loading.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
class CameraPropertiesRefreshing(private var listener: PlaybackView? = null): Loading(listener) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraPropertiesRefreshing) return false

        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        return listener?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CameraPropertiesRefreshing(listener=$listener)"
    }
}
