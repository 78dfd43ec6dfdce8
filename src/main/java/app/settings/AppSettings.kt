package app.settings

import app.camera2.StreamRegistry
import app.dependency.CameraStreamingStateDependencyProvider
import app.streamlog.StreamLogManager
import app.streamlog.UploadTask
import app.streamlog2.StreamLogObserver

/**
 * The stream-log factory that the live video presenters take: it creates the logger of a stream,
 * keeps at most one active, and hands on the handoff registry and the upload task.
 */
interface AppSettings {
    /** The logger events go to until a presenter creates its own; null when none is active. */
    fun getCurrentLogger(): StreamLogManager?

    fun hasActiveLogger(): Boolean

    fun createLogger(provider: CameraStreamingStateDependencyProvider, fromFallback: Boolean): StreamLogManager

    /** The registry that stream handoffs between presenters go through. */
    fun getHandoffState(): StreamRegistry

    /** The observer a restored logger reports to. */
    fun getSettings(): StreamLogObserver

    fun uploadTask(): UploadTask
}
