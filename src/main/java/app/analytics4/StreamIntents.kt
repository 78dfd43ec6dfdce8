/*
 * Builds explicit launch intents that open a streaming sample app's MainActivity, with all the
 * settings for one of four stream protocols packed in as extras. Each public builder creates an
 * ACTION_MAIN intent aimed at the same fixed package and class. It writes a PROTOCOL code (0
 * WebRTC, 1 RTSP, 2 OpenEye, 3 SRTP), then copies fields from the matching properties object.
 * Every builder also calls duplexModeOf to turn the camera's audio flags into a STREAM_AUDIO_TYPE
 * value. The object keeps no state, so the builders can be called in any order.
 */
package app.analytics4

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import app.camera2.CameraMember
import app.camera2.ConnectionMode
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters

/**
 * Intents that launch the streaming sample app's main activity directly.
 */
@StabilityInferred(parameters = 1)
object StreamIntents {
    /**
     * Build a direct-launch intent to the activity for OpenEye protocol.
     */
    @JvmStatic
    fun buildOpenEyeIntent(
        camera: CameraMember,
        streamProperties: OpenEyeStreamProperties,
    ): Intent {
        // Setting both package and class by name makes the intent explicit, and every extra key
        // written below must match a key the target activity reads.
        val out =
            Intent(Intent.ACTION_MAIN).apply {
                setClassName(
                    "com.lorvirio.video.streaming.sample",
                    "com.lorvirio.video.streaming.sample.MainActivity",
                )
            }
        out.putExtra("PROTOCOL", 2)
        // The mode's value is stored rather than the enum itself, so the extra is a plain value
        // the other app can read.
        out.putExtra("STREAM_AUDIO_TYPE", duplexModeOf(camera).value)
        // OpenEye streams always start with audio muted, while the RTSP, SRTP and WebRTC builders
        // take this flag from their parameters.
        out.putExtra("AUDIO_MUTE_ON_START", true)
        out.putExtra("ENDPOINT", streamProperties.endPointToUse().url)
        out.putExtra("CHANNEL", streamProperties.channel)
        out.putExtra("SPEED", streamProperties.speed)
        out.putExtra("STREAM_DURATION_SECONDS", streamProperties.streamDurationSeconds)
        out.putExtra("TIMESTAMP", streamProperties.timestamp.time)
        out.putExtra("STREAM_NAME", streamProperties.streamName)
        // Takes the first of the token map's values and throws if the map is empty; when there are
        // several entries, the map's iteration order decides which one is used.
        out.putExtra("PROXY_TOKEN", streamProperties.proxyToken.values.first())
        // Live playback is always on and both frame-redistribution flags are always off for
        // OpenEye launches.
        out.putExtra("SHOULD_PLAY_LIVE", true)
        out.putExtra("SHOULD_REDISTRIBUTE_SVR_FRAMES", false)
        out.putExtra("SHOULD_REDISTRIBUTE_SD_CARD_FRAMES", false)

        return out
    }

    /**
     * Build a direct-launch intent to the activity for RTSP protocol.
     */
    @JvmStatic
    fun buildRtspIntent(
        camera: CameraMember,
        streamProperties: RtspStreamProperties,
    ): Intent {
        val out =
            Intent(Intent.ACTION_MAIN).apply {
                setClassName(
                    "com.lorvirio.video.streaming.sample",
                    "com.lorvirio.video.streaming.sample.MainActivity",
                )
            }
        out.putExtra("PROTOCOL", 1)
        out.putExtra("RTSP_URL", streamProperties.endPointToUse().url)
        // The upstream audio URL and the login and password are added only when the camera
        // requires streaming, so otherwise the activity receives no AUDIO_URL, AUDIO_LOGIN or
        // AUDIO_PASSWORD extras.
        if (camera.isStreamingRequired) {
            out.putExtra("AUDIO_URL", streamProperties.endPointToUse().upstreamAudioUrl)
            out.putExtra("AUDIO_LOGIN", streamProperties.login)
            out.putExtra("AUDIO_PASSWORD", streamProperties.password)
        }
        out.putExtra("STREAM_AUDIO_TYPE", duplexModeOf(camera).value)
        out.putExtra("AUDIO_MUTE_ON_START", streamProperties.isDownstreamAudioMutedOnStart)

        return out
    }

    /**
     * Build a direct-launch intent to the activity for SRTP protocol.
     */
    @JvmStatic
    fun buildSrtpIntent(
        camera: CameraMember,
        streamProperties: SrtpStreamProperties,
    ): Intent {
        val out =
            Intent(Intent.ACTION_MAIN).apply {
                setClassName(
                    "com.lorvirio.video.streaming.sample",
                    "com.lorvirio.video.streaming.sample.MainActivity",
                )
            }
        out.putExtra("PROTOCOL", 3)
        out.putExtra("VIDEO_HOST", streamProperties.destinationVideoHost)
        out.putExtra("VIDEO_PORT", streamProperties.destinationVideoPort)
        out.putExtra("AUDIO_HOST", streamProperties.destinationAudioHost)
        out.putExtra("AUDIO_PORT", streamProperties.destinationAudioPort)
        out.putExtra("AUDIO_SSRC", streamProperties.destinationAudioSSRC)

        // Enum ordinals are sent, so the receiver must decode them with the same constant order,
        // and reordering the cipher or auth enums changes what is sent.
        out.putExtra("VIDEO_ENCRYPTION_CIPHER", streamProperties.videoEncryptionCipher.ordinal)
        out.putExtra("VIDEO_ENCRYPTION_AUTH", streamProperties.videoEncryptionAuth.ordinal)
        out.putExtra("VIDEO_ENCRYPTION_KEY", streamProperties.videoEncryptionKey)
        out.putExtra("AUDIO_ENCRYPTION_CIPHER", streamProperties.audioEncryptionCipher.ordinal)
        out.putExtra("AUDIO_ENCRYPTION_AUTH", streamProperties.audioEncryptionAuth.ordinal)
        out.putExtra("AUDIO_ENCRYPTION_KEY", streamProperties.audioEncryptionKey)
        out.putExtra("INCOMING_AUDIO_SSRC", streamProperties.incomingAudioSSRC)
        out.putExtra("INCOMING_VIDEO_SSRC", streamProperties.incomingVideoSSRC)
        out.putExtra("AUDIO_CHANNELS", streamProperties.audioChannels)
        out.putExtra("BIND_ADDRESS", streamProperties.bindAddress)
        out.putExtra("AUDIO_MUTE_ON_START", streamProperties.isDownstreamAudioMutedOnStart)
        out.putExtra("STREAM_AUDIO_TYPE", duplexModeOf(camera).value)

        return out
    }

    /**
     * The branches are checked in order. Neither flag gives None, and streamable alone gives
     * DownstreamAudioOnly. Both flags without full-duplex support give HalfDuplex. Every other
     * case falls to FullDuplex, including both flags with full-duplex support and also streaming
     * required while not streamable.
     */
    private fun duplexModeOf(camera: CameraMember): ConnectionMode =
        if (!camera.isStreamingRequired && !camera.isStreamable) {
            ConnectionMode.None
        } else if (camera.isStreamable && !camera.isStreamingRequired) {
            ConnectionMode.DownstreamAudioOnly
        } else if (camera.isStreamingRequired && camera.isStreamable && !camera.supportsFullDuplex()) {
            ConnectionMode.HalfDuplex
        } else {
            ConnectionMode.FullDuplex
        }

    /**
     * Build a direct-launch intent to the activity for WebRTC protocol.
     */
    @JvmStatic
    fun buildWebRtcIntent(
        camera: CameraMember,
        audioParameters: WebRTCAudioParameters,
        signalingServerParameters: SignalingServerParameters,
    ): Intent {
        val out =
            Intent(Intent.ACTION_MAIN).apply {
                setClassName(
                    "com.lorvirio.video.streaming.sample",
                    "com.lorvirio.video.streaming.sample.MainActivity",
                )
            }
        // This protocol carries no stream host or URL, only the signaling server URL and two
        // tokens, plus the audio settings.
        out.putExtra("PROTOCOL", 0)
        out.putExtra("SS_URL", signalingServerParameters.signalingServerUrl)
        out.putExtra("SS_TOKEN", signalingServerParameters.signalingServerToken)
        out.putExtra("CAMERA_TOKEN", signalingServerParameters.cameraAuthToken)
        out.putExtra("STREAM_AUDIO_TYPE", duplexModeOf(camera).value)
        out.putExtra("AUDIO_MUTE_ON_START", audioParameters.isDownstreamAudioMutedOnStart)
        out.putExtra("AUDIO_HALF_DUPLEX_ENABLE", audioParameters.halfDuplexReenableAudioDelayMs)

        return out
    }
}
