/*
 * Forwards stream lifecycle callbacks to a log uploader and a stream logger, both obtained from
 * the AppSettings provider when the controller is built. The logger can be swapped on error, and
 * callbacks after that go to the new one.
 */
package app.velnodex

import app.ambient.data.SystemGroupStore
import app.settings.AppSettings
import app.dependency.CameraStreamingStateDependencyProvider
import app.permission2.RecordMobileStreamStatsPermission
import app.streamlog.StreamLogManager
import app.streamlog.UploadTask

class StreamController(private val msaManager: SystemGroupStore,
                       private val cameraStreamingStateDependencyProvider: CameraStreamingStateDependencyProvider,
                       private val statsDependencyProvider: AppSettings) : VelnoDexObserver {
    private val streamObserver: UploadTask =
            statsDependencyProvider.uploadTask()
    /**
     * A var because onError may replace it with a newly created logger.
     */
    private var stream: StreamLogManager =
            statsDependencyProvider.getCurrentLogger()

    override fun onReady() {
        streamObserver.uploadLogs()
    }

    override fun onStreamStarted() {
        stream.recordStreamStarted()
    }


    override fun onStreamStopped() {
        stream.recordStreamStopped()
    }

    override fun onError() {
        // A new logger is made only when the permission check passes and the provider reports no
        // active logger. It is started at once, and later started, stopped and reset calls use it.
        if (msaManager.checkPermission(RecordMobileStreamStatsPermission()) && !statsDependencyProvider.hasActiveLogger()) {
            stream = statsDependencyProvider.createLogger(cameraStreamingStateDependencyProvider, false)
            stream.start()
        }
    }

    override fun onReset() {
        stream.reset()
    }
}
