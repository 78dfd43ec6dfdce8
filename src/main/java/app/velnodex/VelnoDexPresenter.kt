package app.velnodex

import app.camera2.StreamCapabilities
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import java.util.AbstractMap

/**
 * Presenter for the doorbell stream.
 */
interface VelnoDexPresenter {

    /**
     * Called when the stream should be created and started.
     *
     * @param streamSource         The [StreamSource] that should be streamed.
     * @param targetDoorbell    The entry of device info and response from the server.
     * @param shouldBypassMicPermissionCheck  Whether to skip the microphone permission check.
     */
    fun startVelnoDex(
        streamSource: StreamSource?,
        targetDoorbell: AbstractMap.SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>?,
        shouldBypassMicPermissionCheck: Boolean
    )

    /**
     * Unlike startVelnoDex, this takes no source, target or permission flag.
     */
    fun startStream()

    /**
     * Stops the stream; pausing is the separate pauseStream call.
     */
    fun stopStream()

    /**
     * Pauses the stream.
     */
    fun pauseStream()

    /**
     * Called when the surface is ready.
     */
    fun onSurfaceReady()

    /**
     * Called when the surface is destroyed.
     */
    fun onSurfaceDestroyed()

    /**
     * Called when the view is stopped
     */
    fun onStop()
}
