package app.streamlog

import app.streamlog2.StreamLogObserver
import app.dependency.CameraStreamingStateDependencyProvider

/**
 * The life of one logged video stream, from the user's request to its end; [StreamLogManager2]
 * keeps the stream's timing data and hands it to its [StreamLogObserver] when it finishes.
 */
interface StreamLogManager {
    fun markUserInitiated()

    fun markLoadingStarted()

    fun markOpened()

    fun markPlayingStarted()

    fun markError()

    fun markFailed()

    fun refreshConnectionType()

    fun attachListener(listener: StreamLogObserver)

    fun detachListener()

    fun updateProvider(provider: CameraStreamingStateDependencyProvider)

    fun finish()

    /**
     * The presenter hands its stream and this log to another screen (the registry stores the log),
     * or takes them over from one; the log records the time of each as a timing entry.
     */
    fun markHandoffSent()

    fun markHandoffReceived()
}
