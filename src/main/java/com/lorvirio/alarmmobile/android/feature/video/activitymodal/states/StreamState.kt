/*
 * Base screen state: it holds an optional PlaybackView that subclasses drive from show() and the
 * timeline callbacks, and every view call is skipped when the view is null. The default callbacks
 * do nothing except onScrolled, and onDateSelected, which routes to onDateChanged. Parcelling
 * keeps no view, so a restored state is a bare StreamState whose calls do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Date
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
open class StreamState(playbackView: PlaybackView? = null) : Parcelable {
    open fun show() {
        playbackView?.showLiveButton()
    }

    val playbackView: PlaybackView? = playbackView

    /**
     * Returns null when there is no view, and otherwise Unit after the calls below.
     */
    fun hideAllControls(): Unit? = playbackView?.run {
        showLiveButton()
        showRetry()
        showPauseIcon()
        hideSpeedMenu()
        hideRecordingInfo()
        disableControls()
        hideSurface()
    }
    open fun onScrolled(scrolledTime: String) {
        playbackView?.apply {
            showDatePicker()
            showNoRecordings()
            showScrolledTime(scrolledTime)
        }
    }
    open fun onDateTimeChanged(dateTime: Date) {}
    open fun onDateChanged(dateString: String) {}
    open fun onDateSelected(dateString: String) {
        onDateChanged(dateString)
    }

    override fun describeContents(): Int = 0

    // No state is parcelled; only a marker value is written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamState> = object : Parcelable.Creator<StreamState> {
            override fun createFromParcel(parcel: Parcel): StreamState {
                // Consumes the marker int written by writeToParcel so the parcel position stays in
                // step.
                parcel.readInt()
                return StreamState()
            }

            override fun newArray(size: Int): Array<StreamState?> = arrayOfNulls(size)
        }
    }
}
