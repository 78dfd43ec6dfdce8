/*
 * Declares how each kind of stream source is built: SRTP, VPN, plain and WebRTC. Each method takes
 * a context plus the settings for that transport and returns a StreamSource.
 */
package app.velnodex

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WebRTCStreamEndpoint
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import app.camera2.CameraMember
import org.webrtc.EglBase
import org.webrtc.VideoSink

interface StreamFactory {

    /**
     * Takes SRTP-specific properties instead of the general StreamProperties.
     */
    fun createSrtpStream(context: Context, srtpProperties: SrtpStreamProperties): StreamSource

    /**
     * Uses the same StreamProperties type as createStream, but is a separate transport path.
     */
    fun createVpnStream(context: Context, streamProperties: StreamProperties): StreamSource

    fun createStream(context: Context, streamProperties: StreamProperties): StreamSource

    /**
     * The WebRTC variant also needs rendering objects, namely the video sink, EGL context and
     * decoder listener, plus the stream id and a resolution string.
     */
    fun createWebRTCStream(context: Context,
                           camera: CameraMember,
                           webRTCStreamEndpoint: WebRTCStreamEndpoint,
                           streamId: Int,
                           resolution: String,
                           videoSink: VideoSink,
                           eglBase: EglBase,
                           decoderInitListener: DecoderInitListener): StreamSource
}
