/*
 * Runs one WebRTC video stream from start to teardown. play() starts an optional loading timeout
 * and registers this object as the peer connection listener. The peer client's callbacks then
 * attach the first remote audio and video tracks, reporting through a proxy sink to the stream and
 * WebRTC listeners. Failure, disconnect and timeout all post a listener notice plus stop() to the
 * main thread handler. stop() sets pendingShutdown, tears down the tracks and the peer connection,
 * and makes later pause, resume, volume and speaker calls return early. Decoder-init reporting
 * starts when a video track arrives, finishes on the first frame, or is cancelled by stop().
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import android.os.CountDownTimer
import android.view.Surface

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.DummyPushToTalkListener
import com.lorvirio.alarmmobile.android.videostreamer.DummyStreamListener
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCTimingEventCollector
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCTimingEventCollectorImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.PeerConnectionClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.PeerConnectionListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DummyWebRTCStreamListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.ProxyVideoSink

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.webrtc.AudioTrack
import org.webrtc.MediaStream
import org.webrtc.SessionDescription
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

/**
 * The core WebRTC stream implementation. This class stores PeerConnectionClient and contains
 * the bulk of the streaming logic.
 */
open class WebRTCStream(
        protected val parameters: WebRTCStreamParameters,
        open var peerConnectionClient: PeerConnectionClient?
) : WebRTCStreamSource, PeerConnectionListener {
    // --- WebRTCStreamSource implementation ---
    // --- WebRTC config properties ---

    override val connectionType: WebRTCStreamConnectionType
        get() = WebRTCStreamConnectionType.NONE
    /**
     * Overridden as no connection type and no preloading; subclasses may override these again,
     * since override members of an open class stay open.
     */
    override val streamPreloadStrategy: WebRTCPreloadingSupport
        get() = WebRTCPreloadingSupport.NO_PRELOADING

    // --- StreamSource implementation ---
    // --- Stream config properties ---

    override fun getIdentifier(): Identifier<*> =
        parameters.identifier
    /**
     * Both the stream type and the debug label are fixed to WEBRTC, so every instance reports the
     * same label whatever its identifier.
     */
    override fun getStreamType(): StreamEndpointEnum =
        StreamEndpointEnum.WEBRTC
    override val debugLabel: String
        get() = StreamEndpointEnum.WEBRTC.toString()

    // --- Peer Connection properties ---

    override fun supportsDownstreamAudio(): Boolean =
        parameters.audioParameters.supportsDownstreamAudio
    /**
     * supportsUpstreamAudio is also passed into createPeerConnection in play().
     */
    override fun supportsUpstreamAudio(): Boolean =
        parameters.audioParameters.supportsUpstreamAudio
    /**
     * Checked in setMicrophoneEnabled to decide whether enabling the microphone latches
     * fullDuplexStarted.
     */
    override fun supportsFullDuplex(): Boolean =
        parameters.audioParameters.supportsFullDuplex

    // --- Stream lifecycle properties ---

    /**
     * Returns the max loading timeout as a [Long] to fit the expected type of [CountDownTimer].
     */
    private val maxLoadingTimeMilliseconds: Long
        get() = parameters.maxLoadingTimeSeconds
                .toDuration(DurationUnit.SECONDS)
                .inWholeMilliseconds

    /**
     * Read in streamDidStartStreaming: when true, the first remote audio track is disabled as soon
     * as it arrives.
     */
    override fun isDownstreamAudioMutedOnStart(): Boolean =
        parameters.audioParameters.isDownstreamAudioMutedOnStart

    /**
     * Starts as the listener from parameters; handOffStream and setStreamListener replace it, and
     * unbindListeners swaps in a dummy so later callbacks reach nothing.
     */
    private var streamListener: StreamListener = parameters.streamListener
    /** Listener interface for listening to peer connection events */
    private var webRTCStreamListener: WebRTCStreamListener = parameters.webRTCStreamListener
    /** Listener interface for push to talk events such as microphone and speaker state changes */
    private var pushToTalkListener: PushToTalkListener = parameters.pushToTalkListener
    /** The current video sink - used for rendering frames to videoSurface */
    private var videoSink: VideoSink? = parameters.videoSink
    /** Handler used to post work to the main thread */
    private var mainThreadHandler: MainThreadHandler? = parameters.mainThreadHandler
    /** Notifier for full decoder initialization to begin and end. */
    private var decoderInitListener: DecoderInitListener? = parameters.decoderInitListener
    /** Flag that is true when decoder initialization (start -> first frame render) is in progress. */
    private var decoderInitInProgress = false
    /** Used to track first frame render during decoder initialization, ensures onDecoderInitFinished is called at most once. */
    private var firstFrameRendered = false

    /**
     * The remote VideoTrack only ever holds this one proxy. setVideoSink, stop and unbindListeners
     * can then retarget or unbind the real sink without touching the track. pause, resume, stop
     * and streamDidStartStreaming add or remove this same instance.
     */
    private val proxyVideoSink = ProxyVideoSink().apply {
        setTargetVideoSink(videoSink)
        setResolutionChangeListener(::onResolutionChanged)
    }

    /**
     * Used to sink and propagate video stream's video resolution changes.
     */
    private fun onResolutionChanged(resolution: Pair<Int, Int>) {
        // The pair's first and second components are passed to the WebRTC listener in that order.
        webRTCStreamListener.onWebRTCResolutionChanged(resolution.first, resolution.second)
    }
    /** Whether or not the stream is being streamed from */
    private val streaming = AtomicBoolean(false)
    /**
     * Set true only in streamDidStartStreaming and false in the disconnect, failure and stopped
     * callbacks; the AtomicBoolean makes each read see the latest write.
     */
    override fun isStreaming(): Boolean =
        streaming.get()
    /**
     * True only while the stream is started and also flagged by setIsBeingHandedOff(true);
     * handOffStream clears the flag again.
     */
    override fun isStreamingDuringHandoff(): Boolean =
        isStreaming() && isBeingHandedOff()

    /**
     * Receives every event passed to onPeerConnectionEvent, and timingData reads from it;
     * protected var so a subclass can supply its own collector.
     */
    protected var timingEventCollector: WebRTCTimingEventCollector = WebRTCTimingEventCollectorImpl(identifier)

    /**
     * Built once at construction. Both the timeout and the tick interval use the same value; 30
     * seconds gives 30000 ms for each. When maxLoadingTimeSeconds is -1, takeIf turns the property
     * into null, so the start and cancel helpers do nothing and the stream never times out.
     */
    private val loadingTimeCountdownTimer: CountDownTimer? = object : CountDownTimer(
        maxLoadingTimeMilliseconds, // Timeout value (how long we want to wait)
        maxLoadingTimeMilliseconds // Tick interval equals the timeout, onTick does nothing
    ) {
        // Runs only if the full timeout passes without cancel(), failing the stream through
        // timeoutStream.
        override fun onFinish() = timeoutStream()

        override fun onTick(millisUntilFinished: Long) { }
    }.takeIf { parameters.maxLoadingTimeSeconds != INDEFINITE_MAX_LOADING_TIME_SECONDS }

    /**
     * Called by play() so that peer connection setup counts toward the timeout; does nothing when
     * the timer is null.
     */
    protected fun startLoadingTimer() {
        loadingTimeCountdownTimer?.also {
            AlarmVideoLogger.pd("[WebRTC] Starting timer for " +
                    "$maxLoadingTimeMilliseconds ms for $identifier")
            it.start()
        }
    }

    /**
     * Called on first successful start, on connection failure and in stop(), so the timeout cannot
     * fire once the stream's outcome is known.
     */
    private fun cancelLoadingTimeoutTask() {
        loadingTimeCountdownTimer?.also {
            AlarmVideoLogger.pd("[WebRTC] Loading timer cancelled for $identifier " +
                    "since the stream was started successfully")
            it.cancel()
        }
    }

    /**
     * Set once [stop] is called; calls that touch the media tracks afterwards return early.
     */
    private var pendingShutdown = false

    /**
     * The current remote audio track if available
     */
    protected var remoteAudio: AudioTrack? = null

    /**
     * The current video source used by the video sink for rendering to the video stream
     */
    private var videoStream: VideoTrack? = null

    /**
     * microphoneEnabled and speakerEnabled hold the last requested values for the is-enabled
     * getters; stop() does not reset them.
     */
    private var microphoneEnabled = false
    private var speakerEnabled = false
    /**
     * Stores if this Stream is being handed off; cleared again in [handOffStream].
     */
    private val beingHandedOff = AtomicBoolean(false)
    override fun isBeingHandedOff(): Boolean =
        beingHandedOff.get()
    /**
     * Latches true the first time the microphone is enabled on a full-duplex stream; nothing in
     * this class sets it back to false.
     */
    private var fullDuplexStarted = false
    override fun hasFullDuplexStarted(): Boolean =
        fullDuplexStarted

    /**
     * The -1 sentinel checked by loadingTimeCountdownTimer's takeIf.
     */
    companion object {
        /**
         * Unit value for a [WebRTCStream] that should wait for endless loading time before a timeout
         * occurs.
         */
        const val INDEFINITE_MAX_LOADING_TIME_SECONDS = -1
    }

    /**
     * Endpoint, VPN and several playback operations of the general stream interface have no WebRTC
     * meaning here. They throw UnsupportedOperationException with the identifier, so callers must
     * not invoke them on this type.
     */
    override fun createVPNEndpoint(): StreamProperties =
            throw UnsupportedOperationException("createVPNEndpoint is not supported for Identifier - $identifier")

    override fun createDirectEndpoint(): StreamProperties =
            throw UnsupportedOperationException("createDirectEndpoint is not supported for Identifier - $identifier")

    override fun endPointToUse(): EndPointUrl =
            throw UnsupportedOperationException("endPointToUse is not supported for Identifier - $identifier")

    /**
     * Returns false instead of throwing, unlike the endpoint methods around it.
     */
    override fun canDirectConnectionWork() = false
    override fun getVPNForcedDelay(): Int =
        throw UnsupportedOperationException("getVPNForcedDelay is not supported for Identifier - $identifier")

    /**
     * Completes a handoff by clearing the handoff flag and installing the new listeners; a null
     * push-to-talk listener becomes a dummy through setPushToTalkListener.
     */
    override fun handOffStream(streamListener: StreamListener, streamAdapter: StreamAdapter,
                               pushToTalkListener: PushToTalkListener?) {
        beingHandedOff.set(false)
        setStreamListener(streamListener)
        // streamAdapter is not used by WebRTC streams.
    setPushToTalkListener(pushToTalkListener)
    }

    /**
     * Detaches the proxy sink and disables the video track; remote audio is left as it is.
     */
    override fun pause() {
        if (pendingShutdown) {
            AlarmVideoLogger.pd("[WebRTC] WebRTCStream pause() called during " +
                    "shutdown for $identifier, returning")
            return
        }
        // IllegalStateException is caught because the track may already be disposed; the call then
        // only logs.
        try {
            videoStream?.removeSink(proxyVideoSink)
            videoStream?.setEnabled(false)
            AlarmVideoLogger.pd("[WebRTC] Successfully called pause() for $identifier")
        } catch (e: IllegalStateException) {
            AlarmVideoLogger.pd("[WebRTC] Caught ${e.message} during pause(), " +
                    "videoStream already disposed for $identifier")
        }
    }

    override fun pauseAudioPipelines(): Unit =
            throw UnsupportedOperationException("pauseAudioPipelines is not supported for Identifier - $identifier")

    /**
     * Timer first, then the load-start notice, then listener registration before
     * createPeerConnection, so no early peer callback is missed. With a null peerConnectionClient,
     * only the timer and the notice happen, and a finite timeout later fails the stream.
     */
    override fun play() {
        AlarmVideoLogger.pd("[WebRTC] play() called for $identifier")
        startLoadingTimer()
        streamListener.onStreamStartLoad(this)
        // Register as the peer connection listener before creating the connection to receive its callbacks.
        peerConnectionClient?.setPeerConnectionListener(this)
        peerConnectionClient?.createPeerConnection(parameters.context, parameters.eglBase, supportsUpstreamAudio())
    }

    override fun playBack(): Unit =
            throw UnsupportedOperationException("playBack is not supported for Identifier - $identifier")

    override fun record(): Unit =
            throw UnsupportedOperationException("record is not supported for Identifier - $identifier")

    /**
     * Reverses pause() by re-adding the same proxy sink and enabling the track; before a video
     * track has arrived, videoStream is null and nothing happens.
     */
    override fun resume() {
        if (pendingShutdown) {
            AlarmVideoLogger.pd("[WebRTC] WebRTCStream resume() called during " +
                    "shutdown for $identifier, returning")
            return
        }

        try {
            videoStream?.addSink(proxyVideoSink)
            videoStream?.setEnabled(true)
            AlarmVideoLogger.pd("[WebRTC] Successfully called resume() for $identifier")
        } catch (e: IllegalStateException) {
            AlarmVideoLogger.pd("[WebRTC] Caught ${e.message} during resume(), " +
                    "videoStream already disposed for $identifier")
        }
    }

    override fun resumeAudioPipelines(): Unit =
            throw UnsupportedOperationException("resumeAudioPipelines is not supported for Identifier - $identifier")

    /**
     * Sets the flag read by isBeingHandedOff and isStreamingDuringHandoff.
     */
    override fun setIsBeingHandedOff(isBeingHandedOff: Boolean) {
        AlarmVideoLogger.pd("Is being handed off for Identifier - $identifier")
        beingHandedOff.set(isBeingHandedOff)
    }

    /**
     * The handler receives the posted work of setRemoteVolume, onPeerConnectionFailed,
     * streamDidDisconnect and streamDidFailToConnect; while it is null, those posts, including
     * their stop() calls, do not happen.
     */
    override fun setMainThreadHandler(mainThreadHandler: MainThreadHandler) {
        this.mainThreadHandler = mainThreadHandler
    }

    /**
     * Mute and unmute go to the peer client, and the push-to-talk listener always gets the
     * requested value, even when the client is null.
     */
    override fun setMicrophoneEnabled(enabled: Boolean) {
        if (supportsFullDuplex() && enabled && !fullDuplexStarted) {
            fullDuplexStarted = true
        }
        microphoneEnabled = enabled
        if (enabled) {
            peerConnectionClient?.unmuteMicrophone()
        } else {
            peerConnectionClient?.muteMicrophone()
        }
        pushToTalkListener.onMicrophoneEnabled(enabled)
    }

    override fun setMicrophoneVolume(volume: Float): Unit =
            throw UnsupportedOperationException("setMicrophoneVolume is not supported for Identifier - $identifier")

    override fun setOutputSurface(surface: Surface?): Unit =
            throw UnsupportedOperationException("setOutputSurface is not supported for Identifier - $identifier")

    override fun setPlaybackRate(rate: Float, position: Long): Unit =
            throw UnsupportedOperationException("setPlaybackRate is not supported for Identifier - $identifier")

    override fun setPushToTalkListener(pushToTalkListener: PushToTalkListener?) {
        // Replacing null with a dummy lets every listener call here skip null checks.
        this.pushToTalkListener = pushToTalkListener ?: DummyPushToTalkListener()
    }

    /**
     * Checked twice: once before posting and again inside the posted block, because stop() may run
     * between the post and its execution.
     */
    override fun setRemoteVolume(volume: Double) {
        if (pendingShutdown) {
            AlarmVideoLogger.pd("[WebRTC] WebRTCStream setRemoteVolume() " +
                    "called during shutdown for $identifier, returning")
            return
        }
        // The volume is applied on the main thread, so it takes effect after this method returns.
        mainThreadHandler?.post {
            if (pendingShutdown) return@post
            try {
                remoteAudio?.setVolume(volume)
                AlarmVideoLogger.pd("[WebRTC] Successfully called setRemoteVolume() called for $identifier")
            } catch (e: IllegalStateException) {
                AlarmVideoLogger.pd("[WebRTC] Caught ${e.message} " +
                        "during setRemoteVolume(), remoteAudio already disposed for $identifier")
            }
        }
    }

    override fun setResolutionOverride(streamId: Int, resolutionOverride: String) {
        // Resolution overrides are not applied to WebRTC streams; both parameters are ignored.
    }

    /**
     * State and listener are updated before the track is touched, so isSpeakerEnabled and the
     * listener show the request even if remoteAudio is null or disposed. Unlike setRemoteVolume,
     * this runs on the calling thread.
     */
    override fun setSpeakerEnabled(enabled: Boolean) {
        if (pendingShutdown) {
            AlarmVideoLogger.pd("[WebRTC] WebRTCStream setSpeakerEnabled() called during shutdown for $identifier, returning")
            return
        }

        speakerEnabled = enabled
        pushToTalkListener.onSpeakerEnabled(enabled)
        try {
            remoteAudio?.setEnabled(enabled)
            AlarmVideoLogger.pd("[WebRTC] Successfully called setSpeakerEnabled() for $identifier")
        } catch (e: IllegalStateException) {
            AlarmVideoLogger.pd("[WebRTC] Caught ${e.message} during setSpeakerEnabled(), remoteAudio already disposed for $identifier")
        }
    }

    override fun setStartTime(startTime: Date?): Unit =
            throw UnsupportedOperationException("setStartTime is not supported for Identifier - $identifier")

    /**
     * Unlike the other unsupported operations, this one logs an error instead of throwing.
     */
    override fun setStreamAdapter(streamAdapter: StreamAdapter?) =
            AlarmVideoLogger.pe("WebRTCStream - setStreamAdapter is not supported for Identifier - $identifier")

    override fun setStreamListener(streamListener: StreamListener) {
        this.streamListener = streamListener
    }

    override fun isMicrophoneEnabled(): Boolean =
        microphoneEnabled

    override fun isSpeakerEnabled(): Boolean =
        speakerEnabled

    /**
     * Updates both the field and the proxy target; passing null leaves the proxy with no target.
     */
    override fun setVideoSink(videoSink: VideoSink?) {
        AlarmVideoLogger.pd("[WebRTC] setVideoSink() called for $identifier")
        this.videoSink = videoSink
        proxyVideoSink.setTargetVideoSink(videoSink)
    }

    override fun setWebRTCStreamListener(webRTCStreamListener: WebRTCStreamListener) {
        this.webRTCStreamListener = webRTCStreamListener
    }

    /**
     * Teardown order: the flag first so posted or later calls bail out; the timer next so a
     * timeout cannot re-enter through streamDidFailToConnect; then video, audio and the peer
     * client. stop() can run again from posted failure or disconnect handlers, and finds the
     * tracks already null. pendingShutdown is never cleared in this class.
     */
    override fun stop() {
        pendingShutdown = true
        cancelLoadingTimeoutTask()
        // Cancel decoder init if stop was called before first frame render
        if (decoderInitInProgress && !firstFrameRendered) {
            // Cancelled only when init began but no frame arrived, so the decoder listener sees a
            // start followed by exactly one of finished or cancelled.
            decoderInitInProgress = false
            decoderInitListener?.onDecoderInitCancelled(identifier.id)
        }
        try {
            videoStream?.removeSink(proxyVideoSink)
            videoStream?.setEnabled(false)
        } catch (e: IllegalStateException) {
            AlarmVideoLogger.pd("[WebRTC] Caught ${e.message} during stop(), " +
                    "videoStream already disposed for $identifier")
        }
        // With the tracks null, later pause, resume and speaker calls do nothing, even aside from
        // the pendingShutdown guard.
        videoStream = null
        // Unbinding the proxy target makes any frame still delivered before removal go nowhere.
        proxyVideoSink.unbindTargetVideoSink()
        videoSink = null

        try {
            remoteAudio?.setEnabled(false)
        } catch (e: IllegalStateException) {
            AlarmVideoLogger.pd("[WebRTC] Caught ${e.message} during stop(), " +
                    "remoteAudio already disposed for $identifier")
        }
        remoteAudio = null

        // Audio recording is turned off on the client before the client itself is stopped.
        peerConnectionClient?.setAudioRecording(false)
        peerConnectionClient?.stop()
        AlarmVideoLogger.pd("[WebRTC] Successfully called WebRTCStream stop() for $identifier")
    }

    /**
     * Dummies replace the listeners so that later callbacks, such as an already posted
     * onStreamEnd, are absorbed. With mainThreadHandler null, later failure and disconnect
     * callbacks post nothing.
     */
    private fun unbindListenersHelper() {
        streamListener = DummyStreamListener()
        webRTCStreamListener = DummyWebRTCStreamListener()
        pushToTalkListener = DummyPushToTalkListener()
        proxyVideoSink.unbindTargetVideoSink()
        videoSink = null
        mainThreadHandler = null
    }

    /** Unbinds all listeners, the video sink and the main thread handler.
     *
     * @param dummySurfaceAdapter ignored, a stream adapter is not necessary for WebRTC streams
     * @param dummyStreamListener ignored, the stream listener is replaced with a dummy listener
     */
    override fun unbindListeners(dummySurfaceAdapter: StreamAdapter?, dummyStreamListener: StreamListener?) = unbindListenersHelper()

    /**
     * The adapter is ignored, exactly as in the two-argument overload.
     */
    override fun unbindListeners(streamAdapter: StreamAdapter) = unbindListenersHelper()

    override val timingData: Map<String, StreamTimingEventEntry>
        get() = timingEventCollector.getTimingData()

    /**
     * A real stream, not a null object, so callers treat it as live.
     */
    override fun isNull(): Boolean =
        false

    override fun toVideoStreamerStream(delegate: VideoStreamerStreamDelegate): VideoStreamerStream =
            throw UnsupportedOperationException("toVideoStreamerStream is not supported for Identifier - $identifier")

    // --- PeerConnectionListener implementation ---

    override fun onPeerConnectionEvent(event: WebRTCStreamTimingEvent) {
        // Also receives the audio and video configuration events that streamDidStartStreaming logs
        // for itself.
        timingEventCollector.logTimingEvent(event)
    }

    /**
     * On the main thread, the listener hears of the failure and stop() follows. The timer and
     * streaming flag are left to stop() rather than handled before posting, as
     * streamDidFailToConnect does.
     */
    override fun onPeerConnectionFailed() {
        mainThreadHandler?.post {
            AlarmVideoLogger.pd("onPeerConnectionFailed - posting WebRTCStream " +
                    "stop() for Identifier - $identifier")
            streamListener.onStreamFailedToConnect(this)
            stop()
        }
    }

    override fun onPeerConnectionSucceeded() {
        // Nothing to do here.
    }

    override fun onPeerConnectionTypesAvailable() {
        // Nothing to do here.
    }

    /**
     * The offer is only forwarded; nothing in this class sets session descriptions on the peer
     * connection.
     */
    override fun onSDPOfferCreated(offer: SessionDescription) {
        webRTCStreamListener.onSDPOffer(offer)
    }

    /** Fails the stream once the loading timeout has elapsed */
    private fun timeoutStream() {
        // Logs at warning level, then takes the normal failure path, so a timeout reaches the
        // StreamListener as onStreamFailedToConnect.
        AlarmVideoLogger.w("WebRTCStream loading time surpassed " +
                "$maxLoadingTimeMilliseconds ms, timing out stream...")
        streamDidFailToConnect()
    }

    /**
     * streaming is cleared at once on the calling thread, while the onStreamEnd notice and stop()
     * wait for the main thread.
     */
    override fun streamDidDisconnect() {
        streaming.set(false)
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.pd("streamDidDisconnect for Identifier - $identifier")
        }
        mainThreadHandler?.post {
            AlarmVideoLogger.pd("streamDidDisconnect - posting WebRTCStream " +
                    "stop() for Identifier - $identifier")
            streamListener.onStreamEnd(this)
            stop()
        }
    }

    /**
     * Cancelling first stops the timer from later reporting a second failure; the timer path
     * itself also ends up here.
     */
    override fun streamDidFailToConnect() {
        cancelLoadingTimeoutTask()
        streaming.set(false)
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.pd("streamDidFailToConnect for Identifier - $identifier")
        }
        mainThreadHandler?.post {
            AlarmVideoLogger.pd("streamDidFailToConnect - " +
                    "posting WebRTCStream stop() for Identifier - $identifier")
            streamListener.onStreamFailedToConnect(this)
            stop()
        }
    }

    /**
     * Only the first audio and the first video track are used; null or empty lists are skipped.
     * onStreamStart fires only in the video branch, so an audio-only stream sets streaming and
     * cancels the timer but never reports a start.
     */
    override fun streamDidStartStreaming(mediaStream: MediaStream) {
        streaming.set(true)
        cancelLoadingTimeoutTask()
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.pd("streamDidStartStreaming for Identifier - $identifier")
        }
        mediaStream.audioTracks?.takeUnless { it.isEmpty() }?.let { audioStreams ->
            onPeerConnectionEvent(WebRTCStreamTimingEvent.CONFIGURING_AUDIO_SESSION)
            remoteAudio = audioStreams.first()
            // Goes through setSpeakerEnabled: with muted-on-start true, the track is disabled and
            // the listener gets onSpeakerEnabled(false).
            setSpeakerEnabled(!isDownstreamAudioMutedOnStart)
            onPeerConnectionEvent(WebRTCStreamTimingEvent.AUDIO_SESSION_CONFIGURED)
        }
        mediaStream.videoTracks?.takeUnless { it.isEmpty() }?.let { videoStreams ->
            onPeerConnectionEvent(WebRTCStreamTimingEvent.VIDEO_TRACK_RECEIVED)
            videoStream = videoStreams.first()
            // Start decoder init tracking before attaching sink so first-frame callbacks
            // are attributed to the current stream start attempt.
            decoderInitInProgress = true
            // Reset so that onFirstFrameRendered accepts the first frame of this attempt, even
            // after an earlier one.
            firstFrameRendered = false
            decoderInitListener?.onDecoderInitStart(identifier.id)
            // Attached only after the init flags are set, so a frame arriving right away is
            // counted.
            videoStream?.addSink(proxyVideoSink)
            streamListener.onStreamStart(this)
        }
    }

    /**
     * Used to notify the current [StreamListener] that the stream stopped.
     */
    override fun streamDidStopSuccessfully() {
        // Unlike disconnect or failure, this notifies the listener on the calling thread and does
        // not call stop().
        streaming.set(false)
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.pd("streamDidStopSuccessfully for Identifier - $identifier")
        }
        streamListener.onStreamStop(this)
    }

    /**
     * Called when the first video frame is rendered after decoder initialization starts.
     * Fires [DecoderInitListener.onDecoderInitFinished] once per attempt.
     */
    override fun onFirstFrameRendered() {
        // Frames arriving with no init in progress, or after the first one was reported, return
        // here. A frame after stop() cancelled init also returns, since stop cleared
        // decoderInitInProgress.
        if (!decoderInitInProgress || firstFrameRendered) return
        AlarmVideoLogger.d("[WebRTC] First frame rendered for $identifier")
        firstFrameRendered = true
        decoderInitInProgress = false
        decoderInitListener?.onDecoderInitFinished(identifier.id)
    }
}
