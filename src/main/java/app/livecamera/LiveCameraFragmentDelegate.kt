/*
 * Declares what a live camera screen needs from its host. That covers permission checks, default
 * sound and paused-playback state, a lifecycle owner, close-button visibility, an analytics source
 * and an optional intent receiver. It also has one start call per streaming protocol and a single
 * stop call.
 */
package app.livecamera

import app.dashboard4.IntentReceiver
import androidx.lifecycle.LifecycleOwner
import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters
import app.dashboard.card.DashboardHostListener

interface LiveCameraFragmentDelegate : DashboardHostListener {

    val shouldPlaySoundByDefault: Boolean

    fun hasPermission(permission: String): Boolean

    fun stopStreaming()

    /**
     * Unlike the other start calls, the WebRTC one takes audio and signaling parameters instead of
     * a single stream properties object.
     */
    fun startWebRtcStream(
        camera: CameraMember,
        audioParameters: WebRTCAudioParameters,
        signalingServerParameters: SignalingServerParameters
    )

    /**
     * The SRTP, OpenEye and RTSP start calls each pair the camera with their protocol's own
     * properties type.
     */
    fun startSrtpStream(camera: CameraMember, streamProperties: SrtpStreamProperties)

    fun startOpenEyeStream(camera: CameraMember, streamProperties: OpenEyeStreamProperties)

    fun startRtspStream(camera: CameraMember, streamProperties: RtspStreamProperties)

    val isPlaybackPaused: Boolean

    val lifecycleOwner: LifecycleOwner

    val shouldHideCloseButton: Boolean

    /**
     * Nullable, so a host may report no event source.
     */
    val analyticsEventSource: String?

    val startActivityResultLauncher: IntentReceiver?

}
