/*
 * Connects a lazily built playback presenter with a PlaybackDelegate. It passes itself to the
 * factory when the presenter is made, drives the presenter to load a camera's stream and playback
 * properties, and forwards the presenter's callbacks to the delegate. Both the live start and the
 * web request callbacks clear the current playback before starting anything new.
 */
package app.playback

import android.annotation.SuppressLint
import android.os.Bundle
import app.core2.AlarmAppContract
import app.modules.factories.ActivityHistoryDataFactory
import app.security.WebRequest
import app.video.history.PlaybackPresenter
import app.video.history.PlaybackStreamListener
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousCamera
import video.playback.StreamSource2

class PlaybackSessionManager(private val managerListener: PlaybackDelegate, private val alarmApplication: AlarmAppContract, private val dependencyProvider: ActivityHistoryDataFactory = ActivityHistoryDataFactory(), private val extraProperties: ActivityHistoryExtraProperties) :
    PlaybackStreamListener {

    /**
     * Lazy defers the factory call, which receives this object, until the first access after
     * construction has finished. Any method that touches manager can trigger it.
     */
    private val manager: Lazy<PlaybackPresenter> = lazy { createManagerInstance() }

    private fun createManagerInstance() = dependencyProvider.createActivityHistoryData(alarmApplication, this, extraProperties = extraProperties)

    override fun onPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
        managerListener.setPlaybackProperties(playbackProperties)
    }

    /**
     * Both removals use the same key, because cameraIdentifier is buildIdentifier on the same
     * deviceId and recordingDeviceType. With shouldClearCache false, neither map is touched.
     */
    @SuppressLint("VisibleForTests")
    private fun clearCameraCache(camera: ContinuousCamera, shouldClearCache: Boolean) {
        if (shouldClearCache) {
            manager.value.apply {
                getStreamPropertiesMap().remove(camera.cameraIdentifier())
                getPlaybackPropertiesMap().remove(
                    buildIdentifier(
                        camera.deviceId,
                        camera.recordingDeviceType
                    )
                )
            }
        }
    }

    /**
     * The cache entries are removed before loadStream and loadPlaybackProperties run, so those
     * loads start with the camera's entries already gone. By default nothing is removed.
     */
    fun reset(camera: ContinuousCamera, shouldClearCache: Boolean = false) {
        manager.value.apply {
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

    /**
     * release forwards to the presenter's onStart, and clearState below forwards to its onStop.
     */
    fun release() = manager.value.onStart()


    fun clearState() = manager.value.onStop()


    override fun onNoStream() {
        managerListener.clearPlayback()
        managerListener.startLive()
    }

    override fun onStreamProperties(streamProperties: StreamSource2) {
        managerListener.setStreamProperties(streamProperties)
    }

    override fun <T : WebRequest<*>> sendRequest(request: T) {
        managerListener.clearPlayback()
        managerListener.startRequest(request)
    }
}
