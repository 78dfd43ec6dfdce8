package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

import android.os.CountDownTimer
import android.os.Handler

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.PeerConnectionPreloadingListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClientListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClientPreloadingListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.PreloadingFailureReason
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.PreloadingInterruptionReason
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.ReportMessageEnum
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SessionStartInfo
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SignalingPreloadingState
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.ADCWebRTCStream
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.ADCWebRTCStreamParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.AudioFocusChangeListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.AudioFocusChangeManager
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCResolutionParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamFactory
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamParameters

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.SessionDescription

/**
 * This class is the implementation of the [ADCWebRTCStreamPreloader] interface. Use as the public interface for preloading WebRTC streams.
 * @param mandatoryParameters The mandatory parameters that must be provided for the stream to be created properly.
 * @param provider The provider of the internal components used by the preloader.
 */
internal class ADCWebRTCStreamPreloaderImpl(
    private val mandatoryParameters: WebRTCStreamPreloadingParameters,
    provider: ADCWebRTCStreamPreloaderDependencyProvider
) : ADCWebRTCStreamPreloader,
    SignalingServerClientListener,
    ADCPeerConnectionListener,
    SignalingServerClientPreloadingListener,
    PeerConnectionPreloadingListener,
    PreloadingConnectivityManagerListener,
    OnAppBackgroundListener,
    AudioFocusChangeListener {

        private var listener: WebRTCPreloaderListener? = null

        private val signalingServerClient: SignalingServerClient = provider.provideSignalingServerClient()
        private val peerConnectionClient = provider.providePeerConnectionClient()
        private val timingCollector = provider.provideTimingEventCollector()
        override val resolutionParameters: WebRTCResolutionParameters = provider.provideResolutionParameters()

        private var mediaStream: MediaStream? = null
        private var remoteAudio: AudioTrack? = null
        private var receivedAudioAvailabilityWarning = false

        private val preloadingStrategy = mandatoryParameters.preloadingStrategy

        private var shouldUseTurnTimeout = false
        private var preloadingState: PreloadingState = PreloadingState.NOT_STARTED

        /**
         * Atomic because hasPlayedStream and getStream read or set it without holding this
         * object's lock.
         */
        private val hasPlayedStreamFlag = AtomicBoolean(false)

        /**
         * This stays true until a loss is reported. If the network callback could not be
         * registered, it never changes.
         */
        private var networkAvailable: Boolean = true

        private var loadingTimeCountdownTimer: CountDownTimer? = null

        private val connectivityManager = PreloadingConnectivityManager(mandatoryParameters.context)

        val handler: Handler = provider.provideHandler()

        private val backgroundObserver: BackgroundObserver = provider.provideBackgroundObserver()

        /**
         * AudioFocusChangeManager is referenced as an object, so its state and listeners are
         * shared by every preloader.
         */
        private val audioFocusChangeManager = AudioFocusChangeManager

        init {
            // A maxLoadingTimeSeconds of -1 leaves the timer null, so no timeout ever fires. Other
            // values become a one-shot timer: the tick interval equals the total, so onTick does
            // nothing and only onFinish matters. For example, 30 seconds gives
            // CountDownTimer(30000, 30000), which reports TIMED_OUT 30000 ms after start().
            loadingTimeCountdownTimer =
                if (mandatoryParameters.maxLoadingTimeSeconds == -1) {
                    // prevent countdown timer from being created if loading time is unlimited
                    null
                } else {
                    object : CountDownTimer(maxLoadingTimeMilliseconds, maxLoadingTimeMilliseconds) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            // Loading timeout is handled here
                            onPreloadingFailure(PreloadingFailureReason.TIMED_OUT)
                        }
                    }
                }
        }

        /**
         * Checks if preloading has completed for the given [SignalingPreloadingState] based on the preloading strategy.
         * @param preloadingState The current [SignalingPreloadingState].
         * @return `true` if preloading is considered complete, `false` otherwise.
         */
        private fun hasPreloadingCompleted(preloadingState: SignalingPreloadingState): Boolean {
            // Only the signaling state that matches the strategy counts as completion. Any other
            // strategy value never completes, so such a preload ends only by timeout, failure or
            // interruption.
            return when (preloadingStrategy) {
                WebRTCPreloadingSupport.PRELOAD_TO_HELLO -> preloadingState == SignalingPreloadingState.HELLO_SENT
                WebRTCPreloadingSupport.PRELOAD_TO_SDP -> preloadingState == SignalingPreloadingState.PRELOAD_SDP_SENT
                WebRTCPreloadingSupport.PRELOAD_TO_ICE -> preloadingState == SignalingPreloadingState.ICE_CONNECTION_ESTABLISHED
                else -> false
            }
        }

        /**
         * Calculates the maximum loading time in milliseconds based on the value provided in [WebRTCStreamPreloadingParameters].
         */
        private val maxLoadingTimeMilliseconds: Long
            get() = mandatoryParameters.maxLoadingTimeSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

        /**
         * This method should be called when the preloader detects that preloading has failed. It is responsible for
         * making sure signaling is closed, preloading isn't attempted again, and the media stream is reset.
         * @param reason The reason the preload failed.
         */
        @Synchronized
        private fun onPreloadingFailure(reason: PreloadingFailureReason) {
            // The guard makes failure idempotent: a timeout, a signaling failure and a second
            // report all collapse into one FAILED transition and one listener callback. The timer
            // is cancelled first so it cannot raise a second failure. Status and reason are set on
            // the signaling client before its connection is closed.
            if (preloadingState != PreloadingState.FAILED && !hasPlayedStreamFlag.get()) {
                cancelLoadingTimeoutTask()
                signalingServerClient.setPreloadingStatus(PreloadingState.FAILED)
                signalingServerClient.setPreloadingFailureReason(reason)
                preloadingState = PreloadingState.FAILED
                signalingServerClient.closeConnection()
                peerConnectionClient.stop()
                mediaStream = null
                connectivityManager.stop()
                backgroundObserver.detachFromProcessLifecycle()
                backgroundObserver.setListener(null)
                abandonAudioFocus()
                // The listener is posted to the handler, so it runs on the handler's thread and
                // not under this object's lock.
                handler.post {
                    listener?.onPreloadingFailed(this@ADCWebRTCStreamPreloaderImpl)
                }
            }
        }

        /**
         * This method should be called when the preloader detects that preloading has been interrupted. It is responsible for
         * making sure signaling is closed, preloading isn't attempted again, and the media stream is reset.
         * @param reason The reason preloading was interrupted.
         */
        private fun onPreloadingInterrupted(reason: PreloadingInterruptionReason) {
            // Once getStream has handed the media off, the stream owns it, and later network,
            // background or focus events must not tear it down. Unlike failure, no listener
            // callback is posted here. The peer connection is stopped as well as signaling.
            if (preloadingState == PreloadingState.INTERRUPTED || hasPlayedStreamFlag.get()) {
                AlarmVideoLogger.d("[WebRTC] Preloading for ${mandatoryParameters.identifier} already marked as interrupted, returning")
                return
            }
            AlarmVideoLogger.d("[WebRTC] Preloading for ${mandatoryParameters.identifier} interrupted for reason: ${reason.value}")
            cancelLoadingTimeoutTask()
            signalingServerClient.setPreloadingStatus(PreloadingState.INTERRUPTED)
            signalingServerClient.setPreloadingFailureReason(PreloadingFailureReason.INTERRUPTED)
            preloadingState = PreloadingState.INTERRUPTED
            mediaStream = null
            signalingServerClient.closeConnection()
            peerConnectionClient.stop()

            connectivityManager.stop()
            backgroundObserver.detachFromProcessLifecycle()
            backgroundObserver.setListener(null)

            abandonAudioFocus()
        }

        /**
         * Requests audio focus from the [AudioFocusChangeManager].
         */
        private fun requestAudioFocus() {
            audioFocusChangeManager.requestAudioFocus()
        }

        /**
         * Abandons audio focus via the [AudioFocusChangeManager].
         */
        private fun abandonAudioFocus() {
            audioFocusChangeManager.abandonAudioFocus(this)
        }

        /**
         * Starts the loading timeout timer.
         */
        private fun startLoadingTimer() {
            // This does nothing when loading time is unlimited or the timer was already cancelled.
            // cancelLoadingTimeoutTask drops the timer, so it cannot be started again afterwards.
            loadingTimeCountdownTimer?.let { timer ->
                AlarmVideoLogger.pd("[WebRTC] Starting loading timer of ${maxLoadingTimeMilliseconds} ms for ${mandatoryParameters.identifier} preloader")
                timer.start()
            }
        }

        /**
         * Cancels the loading timeout timer if it is running.
         */
        private fun cancelLoadingTimeoutTask() {
            loadingTimeCountdownTimer?.let { timer ->
                AlarmVideoLogger.d("[WebRTC] Canceling loading timer for ${mandatoryParameters.identifier} preloader")
                timer.cancel()
                loadingTimeCountdownTimer = null
            }
        }

        /**
         * Called when the state of the preloader signaling changes.
         * @param preloadingState The new [SignalingPreloadingState].
         */
        @Synchronized
        private fun onPreloadingState(preloadingState: SignalingPreloadingState) {
            // Completion needs three things: the strategy's target state, no interruption, and a
            // media stream already received. A target state that arrives before
            // streamDidStartStreaming does not complete preloading. While IN_PROGRESS, only a
            // closed socket ends preloading and other states are ignored.
            if (hasPreloadingCompleted(preloadingState) && this.preloadingState != PreloadingState.INTERRUPTED && isMediaStreamAvailable) {
                AlarmVideoLogger.pd("[WebRTC] Preloading completed for ${mandatoryParameters.identifier}")
                cancelLoadingTimeoutTask()
                // The timer is cancelled before COMPLETE is set, so a finished preload cannot
                // later be marked TIMED_OUT.
                this.preloadingState = PreloadingState.COMPLETE
                signalingServerClient.setPreloadingStatus(this.preloadingState)
                return
            } else if (this.preloadingState == PreloadingState.IN_PROGRESS) {
                when (preloadingState) {
                    SignalingPreloadingState.SOCKET_CONNECTION_CLOSED -> {
                        onPreloadingInterrupted(PreloadingInterruptionReason.SOCKET_CONNECTION_CLOSED)
                    }
                    else -> {
                        /* no-op */
                    }
                }
            }
        }

        /**
         * @see ADCWebRTCStreamPreloader.getPreloadStatus
         */
        @get:Synchronized
        override val preloadStatus: PreloadingState get() {
            return preloadingState
        }

        /**
         * @see ADCWebRTCStreamPreloader.getTimingData
         */
        override val timingData: Map<String, StreamTimingEventEntry> get() {
            return timingCollector.getTimingData()
        }

        override val maxLoadingTimeSeconds: Int get() {
            return mandatoryParameters.maxLoadingTimeSeconds
        }

        override fun setPreloadListener(listener: WebRTCPreloaderListener?) {
            this.listener = listener
        }

        @Synchronized
        override fun preload() {
            timingCollector.logTimingEvent(WebRTCStreamTimingEvent.STARTED_LOADING)
            startLoadingTimer()

            connectivityManager.setListener(this)
            connectivityManager.registerNetworkCallback()

            backgroundObserver.setListener(this)
            backgroundObserver.attachToProcessLifecycle()

            audioFocusChangeManager.init(mandatoryParameters.context)
            audioFocusChangeManager.addListener(this)

            requestAudioFocus()

            preloadingState = PreloadingState.IN_PROGRESS
            signalingServerClient.setPreloadingListener(this)
            peerConnectionClient.setPreloadingListener(this)
            signalingServerClient.setSignalingServerClientListener(this)
            peerConnectionClient.setPeerConnectionListener(this)

            signalingServerClient.startSignaling(preloadingStrategy)
        }

        /**
         * @see ADCWebRTCStreamPreloader.isNetworkAvailable
         * @return `true` if network is available, otherwise `false`.
         */
        override val isNetworkAvailable: Boolean get() {
            return networkAvailable
        }

        override fun getStream(webRTCStreamParameters: WebRTCStreamParameters): ADCWebRTCStream {
            // mediaStream and remoteAudio are still null if this runs before
            // streamDidStartStreaming.
            val stream =
                WebRTCStreamFactory.createADCWebRTCStream(ADCWebRTCStreamParameters(resolutionParameters, webRTCStreamParameters), peerConnectionClient, signalingServerClient)
            stream.handoffMedia(mediaStream, remoteAudio)
            stream.handoffTimingEventCollector(timingCollector)
            stream.handOffAudioWarning(receivedAudioAvailabilityWarning)
            // Setting this flag makes every later onPreloadingInterrupted return early. Monitoring
            // is then stopped, and the focus listener is removed without abandoning audio focus.
            hasPlayedStreamFlag.set(true)
            connectivityManager.stop()
            backgroundObserver.detachFromProcessLifecycle()
            backgroundObserver.setListener(null)
            audioFocusChangeManager.removeListener(this)
            return stream
        }

        override val halfDuplexReenableAudioDelayMs: Long get() {
            return mandatoryParameters.halfDuplexReenableAudioDelayMs
        }

        /**
         * Checks if the stream has been started at the point of preloading.
         * @return true if stream has been started
         */
        override fun hasPlayedStream(): Boolean {
            return hasPlayedStreamFlag.get()
        }

        /**
         * Checks if the preloader has a [MediaStream] available.
         * @return `true` if the [MediaStream] is not null, otherwise `false`.
         */
        override val isMediaStreamAvailable: Boolean get() {
            return mediaStream != null
        }

        /**
         * @see ADCPeerConnectionListener.onIceCandidateGenerated
         */
        override fun onIceCandidateGenerated(iceCandidate: IceCandidate) {
            signalingServerClient.sendIceCandidate(iceCandidate)
        }

        /**
         * @see ADCPeerConnectionListener.onRemoteIceCandidateReceived
         */
        override fun onRemoteIceCandidateReceived(iceCandidate: IceCandidate) {
            AlarmVideoLogger.pe("[WebRTC] onRemoteIceCandidateReceived for ${mandatoryParameters.identifier}")
            peerConnectionClient.addIceCandidate(iceCandidate)
        }

        override fun onPeerConnectionTypesAvailable() {
        }

        override fun onPeerConnectionCandidateTypesSaved() {
            // The flag is set only after candidate types are saved and the connection is relayed.
            // It is never cleared.
            if (peerConnectionClient.isUsingRelayedConnection) {
                shouldUseTurnTimeout = true
            }
        }

        /**
         * Called when the peer connection state changes
         * @param preloadingState The new [SignalingPreloadingState] of the peer connection.
         */
        @Synchronized
        override fun onPeerConnectionState(preloadingState: SignalingPreloadingState) {
            onPreloadingState(preloadingState)
        }

        /**
         * @see ADCPeerConnectionListener.onSDPOfferCreated
         */
        override fun onSDPOfferCreated(offer: SessionDescription) {
            // not implemented here
        }

        /**
         * @see ADCPeerConnectionListener.onSDPAnswerCreated
         */
        override fun onSDPAnswerCreated(answer: SessionDescription) {
            signalingServerClient.sendSdpAnswer(answer)
        }

        /**
         * @see ADCPeerConnectionListener.onSDPOfferReceived
         */
        override fun onSDPOfferReceived(offer: SessionDescription) {
            AlarmVideoLogger.pe("[WebRTC] onSDPOfferReceived for ${mandatoryParameters.identifier}")
            peerConnectionClient.onSDPOfferReceived(offer)
        }

        /**
         * @see ADCPeerConnectionListener.onPeerConnectionSucceeded
         */
        override fun onPeerConnectionSucceeded() {
            AlarmVideoLogger.pd("[WebRTC] ICE connection succeeded for ${mandatoryParameters.identifier} preloader")
            signalingServerClient.sendReportMessage(ReportMessageEnum.ICE_CONNECTION_SUCCEEDED)
            peerConnectionClient.onPeerConnectionSucceeded()
        }

        /**
         * Called when a [MediaStream] becomes available
         * @param mediaStream The [MediaStream].
         */
        override fun streamDidStartStreaming(mediaStream: MediaStream) {
            // A received stream ends the loading timeout even if the strategy's completion state
            // has not been reached yet.
            cancelLoadingTimeoutTask()
            this.mediaStream = mediaStream

            val remoteTracks = mediaStream.audioTracks
            // Only the first remote audio track is kept. It is disabled so the preloaded stream
            // stays silent until it is handed off.
            if (remoteTracks != null && remoteTracks.isNotEmpty()) {
                remoteAudio = remoteTracks.firstOrNull()
                remoteAudio?.setEnabled(false)
            }

            handler.post {
                listener?.onMediaStreamAvailable(this@ADCWebRTCStreamPreloaderImpl)
            }
        }

        /**
         * Called when the stream has stopped successfully.
         *
         * Not implemented for preloading.
         */
        override fun streamDidStopSuccessfully() {
            // not implemented here
        }

        /**
         * Called when a media stream disconnects
         */
        @Synchronized
        override fun streamDidDisconnect() {
            onPreloadingInterrupted(PreloadingInterruptionReason.PEER_CONNECTION_FAILED)
        }

        /**
         * Called when a media stream fails to connect
         */
        override fun streamDidFailToConnect() {
            // not implemented here
        }

        /**
         * @see SignalingServerClientListener.onSignalingServerSessionStarted
         */
        override fun onSignalingServerSessionStarted(sessionStartInfo: SessionStartInfo) {
            AlarmVideoLogger.pe("[WebRTC] onSignalingServerSessionStarted for ${mandatoryParameters.identifier}")
            peerConnectionClient.setIceServers(sessionStartInfo.webRTCIceServers)
            peerConnectionClient.createPeerConnection(mandatoryParameters.context, mandatoryParameters.eglBase, true)
        }

        /**
         * Called when a signaling warning message has been received.
         * @param warning The warning message.
         */
        override fun onWarningReceived(warning: String) {
            // This is an exact, case-sensitive match on the warning text. The flag is passed to
            // the stream in getStream.
            if (warning == "Two way audio may not be available") {
                AlarmVideoLogger.pd("[WebRTC] ADCWebRTCStream - Audio in use and may not be available for ${mandatoryParameters.identifier}")
                receivedAudioAvailabilityWarning = true
            }
        }

        /**
         * Called when the state of the [SignalingServerClient] changes.
         * @param preloadingState The new [SignalingPreloadingState].
         */
        @Synchronized
        override fun onSignalingServerClientState(preloadingState: SignalingPreloadingState) {
            onPreloadingState(preloadingState)
        }

        /**
         * @see SignalingServerClientListener.onSignalingFailed
         */
        @Synchronized
        override fun onSignalingFailed(reason: PreloadingFailureReason) {
            AlarmVideoLogger.pe("[WebRTC] Signaling failed for ${mandatoryParameters.identifier} preloader for reason ${reason.value}")
            onPreloadingFailure(reason)
        }

        /**
         * Called when the network becomes available.
         */
        @Synchronized
        override fun onNetworkAvailable() {
            AlarmVideoLogger.d("[WebRTC] Network available for ${mandatoryParameters.identifier} preloader")
            networkAvailable = true
        }

        /**
         * Called when the network is lost during preloading.
         */
        @Synchronized
        override fun onNetworkLost() {
            // Losing the network interrupts preloading for good. A later onNetworkAvailable only
            // updates the flag and does not restart anything.
            networkAvailable = false
            onPreloadingInterrupted(PreloadingInterruptionReason.MOBILE_DEVICE_INTERNET_CONNECTIVITY_LOST)
        }

        /**
         * Called when the app is backgrounded during preloading.
         */
        @Synchronized
        override fun onAppBackgrounded() {
            AlarmVideoLogger.d("[WebRTC] App backgrounded, interrupting preloading for ${mandatoryParameters.identifier}")
            onPreloadingInterrupted(PreloadingInterruptionReason.APP_BACKGROUNDED)
        }

        /**
         * Called when any event is logged for a specific [WebRTCStreamTimingEvent].
         */
        override fun onPeerConnectionEvent(event: WebRTCStreamTimingEvent) {
            timingCollector.logTimingEvent(event)
        }

        /**
         * Called when a signaling timing event is logged.
         */
        override fun onSignalingEvent(event: WebRTCStreamTimingEvent, metaData: Map<String, String>) {
            timingCollector.logTimingEvent(event, metaData)
        }


        @Synchronized
        override fun onPeerConnectionFailed() {
            onPreloadingInterrupted(PreloadingInterruptionReason.PEER_CONNECTION_FAILED)
        }

        @Synchronized
        override fun onAudioFocusLost() {
            AlarmVideoLogger.d("[WebRTC] Lost audio focus for preloader")
            onPreloadingInterrupted(PreloadingInterruptionReason.AUDIO_FOCUS_LOST)
        }
    }
