package app.playback

import android.annotation.SuppressLint
import android.os.Bundle
import app.core2.AlarmAppContract
import app.modules.factories.ActivityHistoryDataFactory
import app.security.WebRequest
import app.video.history.PlaybackDataManager
import app.video.history.PlaybackStreamListener
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousCamera
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource

class PlaybackSessionManager(private val managerListener: PlaybackDelegate, private val alarmApplication: AlarmAppContract, private val dependencyProvider: ActivityHistoryDataFactory = ActivityHistoryDataFactory(), private val extraProperties: ActivityHistoryExtraProperties) :
    PlaybackStreamListener {

    /**
     * Created on first use. release, clearState and saveState will create the data manager if
     * nothing has used it yet.
     */
    private val manager: Lazy<PlaybackDataManager> = lazy { createManagerInstance() }

    private fun createManagerInstance() = dependencyProvider.createActivityHistoryData(alarmApplication, this, extraProperties = extraProperties)

    override fun onPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
        managerListener.setPlaybackProperties(playbackProperties)
    }

    @SuppressLint("VisibleForTests")
    private fun clearCameraCache(camera: ContinuousCamera, shouldClearCache: Boolean) {
        if (shouldClearCache) {
            // Both maps are keyed by the identifier built from device id and stream type.
            manager.value.apply {
                streamPropertiesMap.remove(camera.cameraIdentifier())
                playbackPropertiesMap.remove(
                    buildIdentifier(
                        camera.deviceId,
                        camera.recordingDeviceType
                    )
                )
            }
        }
    }

    fun reset(camera: ContinuousCamera, shouldClearCache: Boolean = false) {
        manager.value.apply {
            // Clearing runs before the loads, so with shouldClearCache this camera's cached
            // entries are gone when loading starts.
            clearCameraCache(camera, shouldClearCache)
            loadStream(camera)
            loadPlaybackProperties(camera)
        }
    }

    fun saveState(outState: Bundle) {
        manager.value.saveState(outState)
    }

    fun restoreState(savedInstanceState: Bundle) {
        manager.value.restoreState(savedInstanceState)
    }

    fun release() = manager.value.release()


    fun clearState() = manager.value.clearState()


    override fun onNoStream() {
        managerListener.clearPlayback()
        managerListener.startLive()
    }

    override fun onStreamProperties(streamProperties: StreamSource) {
        managerListener.setStreamProperties(streamProperties)
    }

    /**
     * Playback is cleared before every request is handed on, just as onNoStream clears before
     * going live.
     */
    override fun <T : WebRequest<*>> sendRequest(request: T) {
        managerListener.clearPlayback()
        managerListener.startRequest(request)
    }
}
