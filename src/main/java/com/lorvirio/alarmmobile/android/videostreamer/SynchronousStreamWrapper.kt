/*
 * Forwards calls to a VideoStreamerStream by queuing each as a task on an executor, so with the
 * default single-thread executor the stream sees them on that thread, in the order the
 * synchronized wrapper methods were entered. Every public method submits a task, and most also log
 * it. stop queues the stream's own stop, then marks the wrapper as shutting down and starts a
 * background thread that shuts the executor down. After stop, further calls are logged and
 * dropped, so stop must come last.
 */
package com.lorvirio.alarmmobile.android.videostreamer

import com.lorvirio.alarmmobile.android.videostreamer.extensions.submitTask
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Synchronized wrapper for [VideoStreamerStream] that ensures all stream operations
 * are executed on a single thread in the order they are received.
 *
 * All methods that impact the **stream's state** are synchronized and
 * submitted to a single-thread executor service to guarantee sequential execution.
 *
 * Usage:
 * 1. Call all methods defined in [VideoStreamerStream] on this wrapper.
 * 2. The last method called on this wrapper is [stop].
 */
class SynchronousStreamWrapper @JvmOverloads constructor(
    private val videoStreamerStream: VideoStreamerStream,
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
) {
    companion object {
        /**
         * Upper bound on waiting for queued tasks after shutdown; past it, shutdownNow interrupts
         * running work.
         */
        private const val SHUTDOWN_TIMEOUT_SECONDS = 5L
    }

    /**
     * Set once by stop and never reset. It is read and written only inside synchronized methods,
     * which keeps the check-then-submit in submitTask consistent.
     */
    private var isShuttingDown = false

    /**
     * Runs on the thread started by stop, so the caller never blocks for up to five seconds.
     * shutdown lets the queued stop and earlier tasks finish; if they take longer than the
     * timeout, shutdownNow interrupts them and drops any that have not started.
     */
    private fun shutdown() {
        try {
            AlarmVideoLogger.d("Calling ExecutorService shutdown...")
            executorService.shutdown()
            if (!executorService.awaitTermination(SHUTDOWN_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                AlarmVideoLogger.d("ExecutorService did not terminate before the timeout, calling shutdownNow")
                executorService.shutdownNow()
            }
        } catch (e: InterruptedException) {
            AlarmVideoLogger.w(e, "InterruptedException thrown when calling awaitTermination")
        }
    }

    private fun submitTask(task: Runnable) {
        if (!isShuttingDown) {
            executorService.submitTask(task)
        } else {
            AlarmVideoLogger.w("Attempted to submit task after shut down attempt")
        }
    }

    @Synchronized fun pause() {
        AlarmVideoLogger.d("Calling VideoStreamerStream pause in SynchronousStreamWrapper")
        submitTask(videoStreamerStream::pause)
    }

    @Synchronized fun pauseAudioPipelines() {
        AlarmVideoLogger.d("Calling VideoStreamerStream pauseAudioPipelines in SynchronousStreamWrapper")
        submitTask(videoStreamerStream::pauseAudioPipelines)
    }

    @Synchronized fun resume() {
        AlarmVideoLogger.d("Calling VideoStreamerStream resume in SynchronousStreamWrapper")
        submitTask(videoStreamerStream::resume)
    }

    @Synchronized fun resumeAudioPipelines() {
        AlarmVideoLogger.d("Calling VideoStreamerStream resumeAudioPipelines in SynchronousStreamWrapper")
        submitTask(videoStreamerStream::resumeAudioPipelines)
    }

    @Synchronized fun setMicrophoneEnabled(enabled: Boolean) {
        AlarmVideoLogger.d("Calling VideoStreamerStream setMicrophoneEnabled in SynchronousStreamWrapper with enabled: $enabled")
        submitTask { videoStreamerStream.setMicrophoneEnabled(enabled) }
    }

    @Synchronized fun setMicrophoneVolume(volume: Float) {
        AlarmVideoLogger.d("Calling VideoStreamerStream setMicrophoneVolume in SynchronousStreamWrapper with volume: $volume")
        submitTask { videoStreamerStream.setMicrophoneVolume(volume) }
    }

    @Synchronized fun setOnlyAudioIn() {
        AlarmVideoLogger.d("Calling VideoStreamerStream setOnlyAudioIn in SynchronousStreamWrapper")
        submitTask(videoStreamerStream::setOnlyAudioIn)
    }

    @Synchronized fun setOnlyAudioOut() {
        AlarmVideoLogger.d("Calling VideoStreamerStream setOnlyAudioOut in SynchronousStreamWrapper")
        submitTask(videoStreamerStream::setOnlyAudioOut)
    }

    @Synchronized fun setPlaybackRate(rate: Float, position: Long) {
        AlarmVideoLogger.d("Calling VideoStreamerStream setPlaybackRate in SynchronousStreamWrapper with rate: $rate and position: $position")
        submitTask { videoStreamerStream.setPlaybackRate(rate, position) }
    }

    @Synchronized fun setSpeakerEnabled(enabled: Boolean) {
        AlarmVideoLogger.d("Calling VideoStreamerStream setSpeakerEnabled in SynchronousStreamWrapper with enabled: $enabled")
        submitTask { videoStreamerStream.setSpeakerEnabled(enabled) }
    }

    /**
     * Unlike the other methods, this one logs nothing before submitting.
     */
    @Synchronized fun setStartTime(startTime: Date?) {
        submitTask { videoStreamerStream.setStartTime(startTime) }
    }

    @Synchronized fun start() {
        AlarmVideoLogger.d("Calling VideoStreamerStream start in SynchronousStreamWrapper")
        submitTask(videoStreamerStream::start)
    }

    /**
     * The stop task is submitted before the flag is set, so it still runs. The flag check keeps a
     * second stop from starting another shutdown thread, and submitTask drops that second stop's
     * own task.
     */
    @Synchronized fun stop() {
        AlarmVideoLogger.d("Calling VideoStreamerStream stop in SynchronousStreamWrapper")
        submitTask(videoStreamerStream::stop)
        if (!isShuttingDown) {
            isShuttingDown = true
            thread {
                shutdown()
            }
        }
    }
}
