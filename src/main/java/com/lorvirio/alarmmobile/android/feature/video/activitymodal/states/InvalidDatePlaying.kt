/*
 * Stream state for a date that cannot be played. show stops playback, hides the loading, seek and
 * volume controls, and puts the invalid-date title and date on a message overlay. Two flags, fixed
 * at construction, decide whether the next and previous recording buttons are enabled. While this
 * state is active, both scrolling and date changes only replace the invalid-date text with the new
 * value.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred
import app.playback.PlaybackView

@StabilityInferred(parameters = 0)
class InvalidDatePlaying(
    private val listener: PlaybackView?,
    private val invalidDateString: String,
    private val doRecordingsExistAfterCurrentTime: Boolean,
    private val doRecordingsExistBeforeCurrentTime: Boolean
): StreamState(listener) {

    /**
     * Does not call super.onScrolled; the scrolled value is shown as the invalid date instead.
     */
    override fun onScrolled(scrolledTime: String) {

        playbackView?.showInvalidDate(scrolledTime)
    }

    override fun onDateChanged(dateString: String) {

        playbackView?.showInvalidDate(dateString)
    }

    /**
     * Each flag leads to exactly one enable or disable call, so both buttons always get an
     * explicit state. For example, after=true and before=false enables next and disables previous.
     */
    private fun updateRecordingAvailability() {
        playbackView?.run {
           if(doRecordingsExistAfterCurrentTime) {
               enableNextRecordingButton()
           }else{
               disableNextRecordingButton()
           }

           if (doRecordingsExistBeforeCurrentTime) {
               enablePreviousRecordingButton()
           }else{
               disablePreviousRecordingButton()
           }
        }
    }

    override fun show() {
        super.show()

        playbackView?.run {
            // The spinner and loading indicator left by a Loading state are hidden first.
            hideSpinner()
            onPlaybackStopped()
            hideLoading()
            showRecordingNavigation()
            hideSeekControls()
            hideVolumeButton()
            showMessageOverlay()
            showInvalidDateTitle()
            showInvalidDate(invalidDateString)
            // This is called inside playbackView?.run, so it is skipped when there is no view. It sets the
            // buttons before refreshControls() and showPlaybackControls() run.
            updateRecordingAvailability()
            refreshControls()
            showPlaybackControls()
        }
    }

    /**
     * Equal only when the listener, the date text and both flags all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvalidDatePlaying) return false

        if (listener != other.listener) return false
        if (invalidDateString != other.invalidDateString) return false
        if (doRecordingsExistAfterCurrentTime != other.doRecordingsExistAfterCurrentTime) return false
        if (doRecordingsExistBeforeCurrentTime != other.doRecordingsExistBeforeCurrentTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listener?.hashCode() ?: 0
        result = 31 * result + invalidDateString.hashCode()
        result = 31 * result + doRecordingsExistAfterCurrentTime.hashCode()
        result = 31 * result + doRecordingsExistBeforeCurrentTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "InvalidDatePlaying(listener=$listener, invalidDateString=$invalidDateString, " +
                "doRecordingsExistAfterCurrentTime=$doRecordingsExistAfterCurrentTime, " +
                "doRecordingsExistBeforeCurrentTime=$doRecordingsExistBeforeCurrentTime)"
    }
}
