/*
 * Builds the parameter and client objects that a WebRTC stream needs from a camera, its stream
 * endpoint and the shared listeners in StreamSourceFactoryParams. createSignalingParameters turns
 * an endpoint into the SignalingServerParameters that createSignalingClient takes along with the
 * camera. createStreamParameters gathers listeners, rendering objects and audio settings for the
 * stream itself. The object keeps no state, so its methods can be called in any order.
 */
package app.doorbell

import android.content.Context
import app.analytics4.SignalingWebSocket
import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WebRTCStreamEndpoint
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.MessageHandler
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClientImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCResolutionParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import org.webrtc.EglBase
import org.webrtc.VideoSink

object WebRtcStreamFactory {

    /**
     * Audio settings come from the camera's capabilities, and the fourth argument is always true.
     * A null endpoint or a missing delay gives a delay of 0L.
     */
    private fun createAudioParameters(camera: CameraMember, endpoint: WebRTCStreamEndpoint?) = WebRTCAudioParameters(
        camera.isStreamable,
        camera.isStreamingRequired,
        camera.supportsFullDuplex(),
        true,
        endpoint?.halfDuplexReenableAudioDelayMs ?: 0L
    )

    /**
     * Both values pass through unchanged; the resolution string is not checked here.
     */
    fun createResolutionParameters(streamId: Int, resolution: String) = WebRTCResolutionParameters(
        streamId = streamId,
        resolution = resolution
    )

    /**
     * The uid comes from camera.identifier, the same value createStreamParameters uses as
     * cameraIdentifier. Each call creates its own SignalingWebSocket and MessageHandler.
     */
    fun createSignalingClient(camera: CameraMember, signalingServerParams: SignalingServerParameters): SignalingServerClientImpl =
        SignalingServerClientImpl(
            identifier = camera.identifier,
            socketWrapper = SignalingWebSocket(),
            messageHandler = MessageHandler(),
            signalingServerParams = signalingServerParams
        )

    /**
     * A missing signaling URL becomes an empty string rather than null, while both tokens are
     * passed on as they are.
     */
    fun createSignalingParameters(endpoint: WebRTCStreamEndpoint) = SignalingServerParameters(
        signalingServerUrl = endpoint.signalingServerUrl ?: "",
        signalingServerToken = endpoint.signalingServerToken,
        cameraAuthToken = endpoint.cameraAuthToken
    )

    /**
     * Listeners and the main thread handler come from streamSourceFactoryParams, and
     * maxLoadingTimeSeconds comes from the endpoint. The stored context is the application context
     * of the one passed in, not that context itself.
     */
    fun createStreamParameters(
        streamSourceFactoryParams: StreamSourceFactoryParams,
        context: Context,
        camera: CameraMember,
        webRTCStreamEndpoint: WebRTCStreamEndpoint,
        videoSink: VideoSink,
        eglBase: EglBase,
        decoderInitListener: DecoderInitListener
    ) = WebRTCStreamParameters(
        streamListener = streamSourceFactoryParams.streamListener,
        webRTCStreamListener = streamSourceFactoryParams.webRTCStreamListener,
        pushToTalkListener = streamSourceFactoryParams.pushToTalkListener,
        videoSink = videoSink,
        eglBase = eglBase,
        mainThreadHandler = streamSourceFactoryParams.mainThreadHandler,
        decoderInitListener = decoderInitListener,
        context = context.applicationContext,
        audioParameters = createAudioParameters(camera, webRTCStreamEndpoint),
        identifier = camera.identifier,
        maxLoadingTimeSeconds = webRTCStreamEndpoint.maxLoadingTimeSeconds
    )
}
