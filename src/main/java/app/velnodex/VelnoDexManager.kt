package app.velnodex

import android.content.Context
import app.camera2.CameraMember
import app.camera2.StreamCapabilities
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import java.util.AbstractMap
import org.webrtc.EglBase
import org.webrtc.VideoSink

/**
 * Interface for UI updates, stream errors and state updates of the doorbell stream.
 */
interface VelnoDexManager {


    /**
     * The video sink used to render the frames.
     *
     * @param camera The camera to render.
     */
    fun getVideoSink(camera: CameraMember): VideoSink?

    
    /**
     * Shows the loading indicator for the stream.
     */
    fun showLoading()

    /**
     * Hides the loading indicator for the stream.
     */
    fun hideLoading()

    /**
     * Creates the decoder listener for the given camera.
     *
     * @param camera The camera currently being streamed.
     */
    fun createDecoderInitListener(camera: CameraMember): DecoderInitListener

    /**
     * Returns the [EglBase] for the current stream.
     */
    fun getEglBase(): EglBase

    /**
     * Returns the [MainThreadHandler].
     */
    fun getHandler(): MainThreadHandler

    /**
     * Shows an error message.
     */
    fun showErrorMessage(errorMessage: Int)

    /**
     * Shows a retry indicator for the stream.
     *
     * @param showStreamError   Whether a stream error should be shown.
     * @param hasStreamEnded    Whether the stream has ended.
     * @param errorMessage      The message for the error to be shown.
     */
    fun showRetryStream(
            showStreamError: Boolean,
            hasStreamEnded: Boolean,
            errorMessage: String? = null
    )

    /**
     * Called when the stream is closed.
     */
    fun onStreamClosed()

    /**
     * Begins streaming from the given source.
     */
    fun startStream(stream: StreamSource)

    /**
     * Shows the permission request.
     */
    fun showPermissionRequest()

    /**
     * The entry pairs the doorbell's stream capabilities with the server's live video stream
     * response.
     */
    fun showDoorbell(targetDoorbell: AbstractMap.SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>)

    /**
     * Called when the stream has encountered an error.
     */
    fun onStreamError3()

    /**
     * Called when the stream has started. This is separate from onStreamReady and onStreamResumed.
     */
    fun onStreamStarted()

    /**
     * Takes the message text, unlike showErrorMessage, which takes an Int.
     */
    fun showError2(errorMessage: String)

    /**
     * Called when the stream is paused.
     */
    fun onStreamPaused()

    /**
     * Supplies the SRTP properties used for the stream.
     */
    fun setStreamProperties(streamProperties: SrtpStreamProperties)

    /**
     * Called when the stream is ready.
     */
    fun onStreamReady()

    /**
     * Called when the stream has ended.
     */
    fun onStreamEnded()

    /**
     * Receives no grant results, only the request code and the permissions, which may be null.
     */
    fun onRequestPermissionsResult2(requestCode: Int, permissions: Array<out String>?)

    /**
     * Called when the stream has resumed.
     */
    fun onStreamResumed()

    /**
     * Read-only; each implementation supplies its own Context.
     */
    val context: Context

    /**
     * Returns whether the given permission is granted.
     */
    fun hasPermission(permission: String): Boolean
}
