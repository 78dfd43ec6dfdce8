/*
 * Manages one WebRTC peer connection that offers to receive audio and video, optionally sending
 * microphone audio. startPeerConnection initializes the library, builds a factory with H264
 * high-profile codecs, adds audio if requested, creates the connection and a data channel, and
 * then creates an offer. The offer is set locally and handed to the listener, and the remote
 * answer comes back through onSDPAnswerReceived. Failures at any stage notify the listener through
 * streamDidFailToConnect. stop releases the native objects and nulls the fields, so the mute and
 * answer methods do nothing afterward.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.content.Context

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class PeerConnectionClientImpl(
    private val listener: PeerConnectionListener
) : PeerConnectionClient {

    /**
     * These are set during startPeerConnection and cleared by stopInternal. All uses go through
     * safe calls, so calls before start or after stop do nothing.
     */
    private var peerConnectionFactory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null

    private var audioSource: AudioSource? = null
    private var localAudioTrack: AudioTrack? = null
    private var dataChannel: DataChannel? = null

    override fun startPeerConnection(context: Context, renderer: EglBase, withAudio: Boolean) {
        createPeerConnectionFactory(context, renderer, withAudio)
    }

    private fun createPeerConnectionFactory(
        context: Context,
        eglBase: EglBase,
        withAudio: Boolean
    ) {
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions
                .builder(context)
                .setFieldTrials(WEBRTC_H264_HIGH_PROFILE)
                .createInitializationOptions()
        )

        val options = PeerConnectionFactory.Options()
        // The two true flags enable the Intel VP8 encoder and H264 high profile. Both codec
        // factories share the renderer's EGL context.
        val encoderFactory = DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true)
        val decoderFactory = DefaultVideoDecoderFactory(eglBase.eglBaseContext)
        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(options)
            .setVideoEncoderFactory(encoderFactory)
            .setVideoDecoderFactory(decoderFactory)
            .createPeerConnectionFactory()

        if (peerConnectionFactory == null) {
            streamFailedToConnect()
            return
        }

        // Audio must exist before createPeerConnection, because that method adds the local track.
        if (withAudio) {
            initializeAudio()
        }

        createPeerConnection()
        createOffer()
    }

    private fun initializeAudio() {
        audioSource = peerConnectionFactory?.createAudioSource(MediaConstraints())
        localAudioTrack = peerConnectionFactory?.createAudioTrack(AUDIO_TRACK_LABEL, audioSource)
    }

    private fun createPeerConnection() {
        // With no STUN or TURN servers, candidate gathering yields only the device's own
        // addresses.
        val emptyIceServer = emptyList<PeerConnection.IceServer>()
        val rtcConfig = PeerConnection.RTCConfiguration(emptyIceServer)
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        rtcConfig.enableDtlsSrtp = true
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN

        // The observer receives both the listener and this client so that connection events can
        // call back.
        peerConnection =
            peerConnectionFactory?.createPeerConnection(rtcConfig, CustomPeerConnectionObserver(listener, this))

        if (peerConnection == null) {
            streamFailedToConnect()
            return
        }

        dataChannel = peerConnection?.createDataChannel(DATA_CHANNEL_LABEL, DataChannel.Init())

        // After this notice, and after the early return above, the caller still runs createOffer.
        // That call does nothing when peerConnection is null.
        if (dataChannel == null) {
            streamFailedToConnect()
        }

        localAudioTrack?.let { peerConnection?.addTrack(it) }
    }

    private fun createOffer() {
        val constraints = MediaConstraints()
        // These constraints ask the remote side to send audio and video, whatever the local tracks
        // are.
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))

        peerConnection?.createOffer(object : CustomSDPObserver() {
            override fun onCreateSuccess(sdp: SessionDescription) {
                super.onCreateSuccess(sdp)

                if (AlarmVideoLogger.isDebug()) {
                    AlarmVideoLogger.d("offerSdp: ${sdp.description}")
                }

                // Failure to set the local description still reports streamFailedToConnect through
                // the base observer. The listener receives the offer without waiting for the set
                // to finish.
                peerConnection?.setLocalDescription(CustomSDPObserver(), sdp)
                listener.onSDPOfferCreated(sdp)
            }
        }, constraints)
    }

    override fun stop() {
        stopInternal()
        listener.streamDidStopSuccessfully()
    }

    /**
     * This only notifies the listener; the native objects stay allocated until stop is called.
     */
    override fun disconnected() {
        listener.streamDidDisconnect()
    }

    private fun stopInternal() {
        // The track is disabled before it is disposed. The factory is disposed last, after
        // everything it created.
        localAudioTrack?.let { audioTrack ->
            if (audioTrack.enabled()) {
                audioTrack.setEnabled(false)
            }
        }
        localAudioTrack?.dispose()
        audioSource?.dispose()
        dataChannel?.dispose()
        peerConnection?.close()
        peerConnection?.dispose()
        peerConnectionFactory?.dispose()

        localAudioTrack = null
        audioSource = null
        dataChannel = null
        peerConnection = null
        peerConnectionFactory = null
    }

    private fun streamFailedToConnect() {
        listener.streamDidFailToConnect()
    }

    override fun onSDPAnswerReceived(answer: SessionDescription) {
        // A failed set reports streamFailedToConnect through the base observer; success only logs
        // in debug builds.
        peerConnection?.setRemoteDescription(object : CustomSDPObserver() {
            override fun onSetSuccess() {
                super.onSetSuccess()
                if (AlarmVideoLogger.isDebug()) {
                    AlarmVideoLogger.d("Setting remote answer: ${answer.description}")
                }
            }
        }, answer)
    }

    override fun muteMicrophone() {
        localAudioTrack?.setEnabled(false)
    }

    override fun unmuteMicrophone() {
        localAudioTrack?.setEnabled(true)
    }

    /**
     * The class is inner so failure callbacks can reach streamFailedToConnect, and open so the
     * offer and answer handlers can override the no-op success methods.
     */
    open inner class CustomSDPObserver : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription) {}

        override fun onSetSuccess() {}

        override fun onCreateFailure(message: String) {
            AlarmVideoLogger.w("Failed to create SDP: $message")
            streamFailedToConnect()
        }

        override fun onSetFailure(message: String) {
            AlarmVideoLogger.w("Failed to set SDP: $message")
            streamFailedToConnect()
        }
    }

    companion object {
        private const val WEBRTC_H264_HIGH_PROFILE = "WebRTC-H264HighProfile/Enabled/"
        private const val AUDIO_TRACK_LABEL = "audioTrack"
        private const val DATA_CHANNEL_LABEL = "dataSendChannel"
    }
}
