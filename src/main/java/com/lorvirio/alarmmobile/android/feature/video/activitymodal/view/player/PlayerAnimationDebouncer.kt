/*
 * Gates a Boolean Debouncer on playback and spinner state. Debounce requests reach the parent only
 * while a stream plays and the spinner is collapsed, and cancel reaches it only while playing.
 * Callers report state through the four on* methods.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player

import com.lorvirio.alarmmobile.android.util.Debouncer
import com.lorvirio.alarmmobile.android.util.MVPHandler

class PlayerAnimationDebouncer(
    handler: MVPHandler,
    debouncerListener: Debouncer.DebouncerListener<Boolean>,
    delay: Long
) : Debouncer<Boolean>(
    handler,
    debouncerListener,
    delay
) {
    private var isStreamPlaying = false
    /**
     * Starts true, so debouncing works as soon as playback starts, even before any spinner event.
     */
    private var isSpinnerCollapsed = true

    override fun cancel() {
        if (isStreamPlaying) {
            super.cancel()
        }
    }

    override fun debounce(value: Boolean?) {
        if (isSpinnerCollapsed && isStreamPlaying) {
            super.debounce(value)
        }
    }

    fun onPlaybackStarted() {
        isStreamPlaying = true
    }

    /**
     * Cancels before clearing the flag, because cancel is ignored once isStreamPlaying is false;
     * swapping the lines would make the cancel a no-op.
     */
    fun onPlaybackStopped() {
        cancel()
        isStreamPlaying = false
    }

    fun onSpinnerCollapsed() {
        isSpinnerCollapsed = true
    }

    fun onSpinnerExpanded() {
        isSpinnerCollapsed = false
    }
}
