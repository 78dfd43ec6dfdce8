/*
 * Runs a repeating Handler tick that moves a millisecond timestamp forward by the speed multiplier
 * times one second and reports each step to a listener. scheduleNextTick checks the next timestamp
 * against the stored recording intervals with isValidScrollTime, sets the state to valid or
 * invalid progress and posts the runnable. The runnable re-posts itself first, then advances time
 * and calls the matching listener method. start or resume begins the chain; a PAUSED or STOPPED
 * state, or stop, ends it.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.progresstimer

import android.os.Handler

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider.VideoProgressTimerDependencyProvider
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.isValidScrollTime
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.progresstimer.VideoProgressTimerState.INVALID_TIME_PROGRESS
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.progresstimer.VideoProgressTimerState.PAUSED
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.progresstimer.VideoProgressTimerState.STOPPED
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.progresstimer.VideoProgressTimerState.VALID_TIME_PROGRESS

import java.util.ArrayList
import java.util.Date

class VideoProgressTimer(private var listener: OnVideoTimerProgress? = null,
                         private var state: VideoProgressTimerState = VideoProgressTimerState.STOPPED,
                         private val dependencyProvider: VideoProgressTimerDependencyProvider = VideoProgressTimerDependencyProvider()) {

    /**
     * Created on first use from the dependency provider, so no Handler exists until a tick is
     * scheduled or stop is called.
     */
    private val handler: Handler by lazy { dependencyProvider.provideHandler() }
    private var currentCalculatedTime: Long = 0

    private val currentRecordingIntervals = ArrayList<ContinuousRecordingEventV2>()

    private var currentSpeedMultiplier = 1

    /**
     * The branch follows the state set when this tick was posted, and scheduleNextTick then
     * overwrites it for the next tick, so STOPPED only takes effect if toState sets it after the
     * last post.
     */
    private val runnable = Runnable {
        when (state) {
            VALID_TIME_PROGRESS -> {
                scheduleNextTick()
                advanceTime()

                listener?.onVideoTimerProgress(currentCalculatedTime)
            }
            INVALID_TIME_PROGRESS -> {
                scheduleNextTick()
                advanceTime()

                listener?.onVideoTimerGapProgress(currentCalculatedTime)
            }
            STOPPED -> {
                stop()
            }
            // Not re-posting here ends the chain; resume restarts it.
            PAUSED -> {
                // NO-OP for PAUSED
            }
        }
    }

    fun isPaused(): Boolean {
        return state == PAUSED
    }

    fun resume(resumeTime: Date?) {
        // Drops any still-pending tick so that resuming never leaves two chains running at once.
        handler.removeCallbacks(runnable)

        // A null date keeps the current timestamp.
        resumeTime?.let {
            currentCalculatedTime = it.time
        }

        scheduleNextTick()
    }

    fun start(startDate: Date, recordingIntervals: ArrayList<ContinuousRecordingEventV2>) {
        currentCalculatedTime = startDate.time
        currentRecordingIntervals.clear()
        currentRecordingIntervals.addAll(recordingIntervals)

        scheduleNextTick()
    }

    /**
     * Only stores the values: the delay already posted keeps the old step, and the new multiplier
     * applies from the next post.
     */
    fun onDebounce(currentCalculatedTime: Long, currentSpeedMultiplier: Int) {
        this.currentCalculatedTime = currentCalculatedTime
        this.currentSpeedMultiplier = currentSpeedMultiplier
    }

    fun toState(newState: VideoProgressTimerState) {
        state = newState
    }

    fun stop() {
        handler.removeCallbacks(runnable)
    }

    fun pause() {
        // Leaves the pending tick posted; it runs once, finds PAUSED and ends the chain without
        // advancing time.
        toState(PAUSED)
    }

    fun scheduleNextTick() {
        // checking the next time value because the next tick will advance the progress by one time step
        if (getNextTimeValue().isValidScrollTime(currentRecordingIntervals)) {
            toState(VALID_TIME_PROGRESS)
        } else {
            toState(INVALID_TIME_PROGRESS)
        }

        handler.postDelayed(runnable, getTimeStep())
    }

    fun advanceTime() {
        currentCalculatedTime = getNextTimeValue()
    }

    fun getNextTimeValue(): Long {
        return currentCalculatedTime + getTimeStep()
    }

    /**
     * Step in milliseconds: multiplier 2 gives 2000, so from 10000 the next value is 12000.
     */
    fun getTimeStep(): Long {
        return currentSpeedMultiplier * 1000L
    }

    interface OnVideoTimerProgress {
        fun onVideoTimerProgress(currentTime: Long)
        fun onVideoTimerGapProgress(currentTime: Long)
    }
}
