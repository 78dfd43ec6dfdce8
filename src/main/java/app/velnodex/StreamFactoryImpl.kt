/*
 * Builds each stream type from one shared StreamSourceFactoryParams, which supplies the listeners,
 * adapter and handlers. The first three methods pass the properties straight to static creators.
 * The WebRTC path first assembles stream, signaling and resolution parameters, then combines them
 * with a new peer connection client.
 */
package app.velnodex

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WebRTCStreamEndpoint
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.Stream
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay2wa
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionClientImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.ADCWebRTCStreamParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamFactory
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import app.camera2.CameraMember
import app.doorbell.StreamSourceFactoryParams
import app.doorbell.WebRtcStreamFactory
import app.util4.Logger2
import org.webrtc.EglBase
import org.webrtc.VideoSink

/**
 * Every stream this instance creates shares the same listener, adapter and handler objects from
 * params.
 */
class StreamFactoryImpl(private val params: StreamSourceFactoryParams) : StreamFactory {

    override fun createSrtpStream(context: Context, srtpProperties: SrtpStreamProperties): StreamSource {
        Logger2.logVerbose("createSkybellStream called.")
        // Unlike createStream, no analytics listener is passed here.
        return Stream.createSkybellStream(context,
                                          srtpProperties,
                                          params.streamListener,
                                          params.streamAdapter,
                                          params.pushToTalkListener)
    }

    override fun createVpnStream(context: Context, streamProperties: StreamProperties): StreamSource {
        Logger2.logVerbose("createVpnStream called.")
        // This is the only creator given params.mainThreadHandler.
        return StreamProxyVpnForcedDelay2wa.createDirectStreamVpnForcedDelay2wa(context,
                                                                                streamProperties,
                                                                                params.streamListener,
                                                                                params.streamAdapter,
                                                                                params.pushToTalkListener,
                                                                                params.mainThreadHandler,
                                                                                params.streamAnalyticsListener)
    }

    override fun createStream(context: Context, streamProperties: StreamProperties): StreamSource {
        Logger2.logVerbose("createStream called.")
        // Passes the same listeners as the VPN path, except the main-thread handler.
        return Stream.createStream(context,
                                   streamProperties,
                                   params.streamListener,
                                   params.streamAdapter,
                                   params.pushToTalkListener,
                                   params.streamAnalyticsListener)
    }

    override fun createWebRTCStream(context: Context,
                                    camera: CameraMember,
                                    webRTCStreamEndpoint: WebRTCStreamEndpoint,
                                    streamId: Int,
                                    resolution: String,
                                    videoSink: VideoSink,
                                    eglBase: EglBase,
                                    decoderInitListener: DecoderInitListener): StreamSource {
        Logger2.logVerbose("createWebRTCStream called.")

        // streamId and resolution are not used here; they go only into the resolution parameters
        // below.
        val streamParameters = WebRtcStreamFactory.createStreamParameters(
                                params,
                                context,
                                camera,
                                webRTCStreamEndpoint,
                                videoSink,
                                eglBase,
                                decoderInitListener)

        // The signaling client is built from the endpoint's own signaling parameters and tied to
        // the camera.
        val signalingClient = WebRtcStreamFactory.createSignalingClient(camera = camera,
                                                    signalingServerParams =
                                                    WebRtcStreamFactory.createSignalingParameters(webRTCStreamEndpoint))

        val resolutionParams = WebRtcStreamFactory.createResolutionParameters(streamId, resolution)

        // Each call makes a new Handler on the main looper for the peer connection client, keyed
        // by the camera's identifier.
        return WebRTCStreamFactory.createADCWebRTCStream(
                ADCWebRTCStreamParameters(resolutionParams, streamParameters),
                ADCPeerConnectionClientImpl(camera.identifier, Handler(Looper.getMainLooper())),
                signalingClient)
    }

}
