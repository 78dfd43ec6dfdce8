/*
 * Tracks a playback position in epoch milliseconds and whether that position falls inside the
 * recording intervals. start sets the position, speed and intervals, picks a state, then posts a
 * one-second tick on the handler from MainHandlerProvider. While the state is invalid, each tick
 * steps the position by one speed step, rechecks validity and reposts itself. While the state is
 * valid, ticking stops, and the position is driven from outside by advanceProgress. Changes
 * between valid and invalid notify the listener, and stop removes pending ticks.
 */
package playback

import android.os.Handler

import app.modules.factories.MainHandlerProvider
import app.playback.hasRecordingAt
import app.video.scrubber.toMillis

import java.util.ArrayList
import java.util.Date

import video.playback.ContinuousRecordingEvent

class PlaybackTimer(
    private var listener: PlaybackListener? = null,
    private var state: PlaybackState = PlaybackState.STOPPED,
    private val dependencyProvider: MainHandlerProvider = MainHandlerProvider(),
) {
    interface PlaybackListener {
        fun onTickWhileInvalid(elapsedMillis: Long)
        fun onProgressChanged(elapsedMillis: Long)
        fun onBecameValid(elapsedMillis: Long)
        fun onBecameInvalid(elapsedMillis: Long)
    }

    /**
     * Epoch millis of the date given to start; advanceProgress measures video progress from it and
     * does nothing while it is null.
     */
    private var startTime: Long? = null
    /**
     * Last captured position; validity checks and listener values read it one speed step ahead
     * through getCurrentPositionMillis.
     */
    private var currentPositionTime: Long = 0L

    /**
     * Multiplier for both the tick step and advanceProgress: speed 2 makes each step 2000 ms and
     * doubles the video progress.
     */
    private var playbackSpeed: Int = 1

    private val recordingIntervals = ArrayList<ContinuousRecordingEvent>()

    private val handler = lazy {
        dependencyProvider.createMainHandler()
    }
    private val tickRunnable = Runnable {
        onTick()
    }

    private fun onTick() {
        // Only INVALID reposts the tick, so a VALID or PAUSED tick ends the chain; at speed 2 from
        // 10000, each invalid tick moves the position to 12000, then 14000.
        when (state) {
            PlaybackState.VALID_TIME_PROGRESS,
            PlaybackState.PAUSED -> return
            PlaybackState.INVALID_TIME_PROGRESS -> {
                captureElapsed()
                updateValidity()
                scheduleTick()
                listener?.onTickWhileInvalid(currentPositionTime)
            }
            PlaybackState.STOPPED -> {
                // A tick that finds the timer stopped clears any remaining callbacks instead of
                // reposting.
                stop()
            }
        }
    }

    private fun setStartTime(startDate: Date?) {
        startTime = startDate?.time
    }

    private fun isStopped() = state == PlaybackState.STOPPED

    private fun updateState() {
        // Chooses a state only when paused or stopped and leaves a running timer's state
        // unchanged; validity is tested one speed step ahead of currentPositionTime.
        if (!isPaused() && !isStopped()) return
        val isValid = getCurrentPositionMillis().hasRecordingAt(recordingIntervals)
        if (isValid) {
            setState(PlaybackState.VALID_TIME_PROGRESS)
        } else {
            setState(PlaybackState.INVALID_TIME_PROGRESS)
        }
    }

    fun captureElapsed() {
        currentPositionTime = getCurrentPositionMillis()
    }

    /**
     * Looks one step ahead: at speed 1 with currentPositionTime 5000, this returns 6000.
     */
    fun getCurrentPositionMillis(): Long {
        return currentPositionTime + getSpeedStepMillis()
    }

    fun getSpeedStepMillis(): Long {
        return playbackSpeed * 1000L
    }

    fun isPaused(): Boolean = state == PlaybackState.PAUSED
    fun isRunning(): Boolean = state in listOf(PlaybackState.VALID_TIME_PROGRESS, PlaybackState.INVALID_TIME_PROGRESS)

    /**
     * Changes only the position and speed; the state and any pending tick are left as they are.
     */
    fun seek(time: Long, videoSpeedMultiplier: Int) {
        currentPositionTime = time
        playbackSpeed = videoSpeedMultiplier
    }

    fun advanceProgress(progress: Long) {
        if (state == PlaybackState.VALID_TIME_PROGRESS) {
            val currentTime = startTime ?: return
            val currentVideoTime = progress.toMillis()
            // For example, startTime 1000, a progress whose toMillis is 3000, and speed 2 give
            // position 7000.
            val progressTime = currentTime + (currentVideoTime * playbackSpeed)
            currentPositionTime = progressTime
            listener?.onProgressChanged(progressTime)
            updateValidity()
        }
    }

    fun updateValidity() {
        // Only moves between VALID and INVALID, so PAUSED and STOPPED are never changed here; the
        // listener receives the look-ahead position.
        val isValid = getCurrentPositionMillis().hasRecordingAt(recordingIntervals)
        if (isValid) {
            if (state == PlaybackState.INVALID_TIME_PROGRESS) {
                setState(PlaybackState.VALID_TIME_PROGRESS)
                listener?.onBecameValid(getCurrentPositionMillis())
            }
        } else {
            if (state == PlaybackState.VALID_TIME_PROGRESS) {
                setState(PlaybackState.INVALID_TIME_PROGRESS)
                listener?.onBecameInvalid(getCurrentPositionMillis())
            }
        }
    }

    fun pause() {
        setState(PlaybackState.PAUSED)
    }

    fun scheduleTick(): Boolean {
        // Returns the result of postDelayed, which is false when the runnable could not be queued.
        return getHandler().postDelayed(tickRunnable, 1000L /* One second */)
    }

    fun start(startDate: Date, recordingIntervals: ArrayList<ContinuousRecordingEvent>, playbackSpeed: Int) {
        // stop clears pending ticks and sets STOPPED, which lets updateState pick VALID or
        // INVALID. updateValidity then sees the same look-ahead result, so start itself fires no
        // validity callback.
        stop()
        this.playbackSpeed = playbackSpeed
        setStartTime(startDate)
        currentPositionTime = startDate.time
        this.recordingIntervals.clear()
        // The intervals are copied into the timer's own list, so later changes to the caller's
        // list do not affect validity checks.
        this.recordingIntervals.addAll(recordingIntervals)
        updateState()
        updateValidity()
        scheduleTick()
    }

    fun stop() {
        // Passing null removes every callback and message on this handler, not only tickRunnable.
        getHandler().removeCallbacksAndMessages(null)
        setState(PlaybackState.STOPPED)
    }

    fun setState(newState: PlaybackState) {
        state = newState
    }

    private fun getHandler(): Handler = handler.value
}
