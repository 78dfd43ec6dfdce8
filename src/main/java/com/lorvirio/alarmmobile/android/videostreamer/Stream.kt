/*
 * Wraps a native GStreamer video stream and an H.264 MediaCodec decoder behind the StreamSource
 * interface, and routes the native delegate callbacks to the client's listeners. The companion
 * factories build a Stream in a fixed order: set the listeners, initialise GStreamer, build the
 * native stream, then create and start the decoder. The native side delivers SPS/PPS and NAL
 * units, which pass through parameterSets and queueBuffer into the decoder, while lifecycle
 * callbacks update isStreaming, analytics and the StreamListener. Playback and audio controls
 * forward to the synchronousStream wrapper, and handoff or unbind swap the surface and listeners
 * on the live decoder. A hardware decoder that fails before rendering any frame is replaced by a
 * software decoder.
 */
package com.lorvirio.alarmmobile.android.videostreamer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Surface

import com.lorvirio.alarmmobile.android.videostreamer.codec.CodecParameters
import com.lorvirio.alarmmobile.android.videostreamer.codec.MediaCodecFactory
import com.lorvirio.alarmmobile.android.videostreamer.codec.MediaCodecListener
import com.lorvirio.alarmmobile.android.videostreamer.codec.ResolutionParameters
import com.lorvirio.alarmmobile.android.videostreamer.codec.SynchronousMediaCodec
import com.lorvirio.alarmmobile.android.videostreamer.codec.VideoCodecInputParameters
import com.lorvirio.alarmmobile.android.videostreamer.codec.VideoQualityParameters
import com.lorvirio.alarmmobile.android.videostreamer.generated.AudioParameters
import com.lorvirio.alarmmobile.android.videostreamer.generated.DestinationParameters
import com.lorvirio.alarmmobile.android.videostreamer.generated.EncryptionParameters
import com.lorvirio.alarmmobile.android.videostreamer.generated.SrtpStreamFactory
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate

import java.nio.ByteBuffer
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import org.freedesktop.gstreamer.GStreamer

/**
 * The Stream class represents the streaming functionality for video streams.
 * It handles audio-in, audio-out, and video. It also manages a StreamAdapter, Stream
 * Listener, and PushToTalkListener as necessary to share stream state
 * with clients.
 */
@Suppress("ComplexMethod", "LargeClass", "LongParameterList", "NestedBlockDepth", "TooManyFunctions")
open class Stream constructor(
    private val streamType: StreamEndpointEnum,
    private val streamProperties: StreamProperties,
    private val streamAnalyticsListener: StreamAnalyticsListener?,
    private val parameterSets: ParameterSets
) : VideoStreamerStreamDelegate(),
    StreamSource {

    /**
     * Convenience constructor with no analytics listener. It delegates to the three-argument
     * constructor, which in turn supplies a fresh ParameterSets.
     */
    constructor(
        streamType: StreamEndpointEnum,
        streamProperties: StreamProperties
    ) : this(
        streamType = streamType,
        streamProperties = streamProperties,
        streamAnalyticsListener = null
    )

    /**
     * Each Stream gets its own ParameterSets instance, so SPS/PPS state is never shared between
     * streams.
     */
    constructor(
        streamType: StreamEndpointEnum,
        streamProperties: StreamProperties,
        streamAnalyticsListener: StreamAnalyticsListener?
    ) : this(
        streamType = streamType,
        streamProperties = streamProperties,
        streamAnalyticsListener = streamAnalyticsListener,
        parameterSets = ParameterSets()
    )

    companion object {
        // Runs once, when the Stream class is initialised, so both native libraries are loaded
        // before any instance calls into GStreamer.
        init {
            // shared libraries required for gstreamer
            System.loadLibrary("gstreamer_android")
            System.loadLibrary("video-streamer")
        }

        @JvmStatic
        @JvmOverloads
        fun createStream(
            context: Context,
            streamProperties: StreamProperties,
            streamListener: StreamListener,
            streamAdapter: StreamAdapter,
            pushToTalkListener: PushToTalkListener?,
            streamAnalyticsListener: StreamAnalyticsListener?,
            resolutionParameters: ResolutionParameters = ResolutionParameters.Default
        ): Stream {
            // The stream type comes from whichever endpoint the properties choose to use.
            val streamType = streamProperties.endPointToUse().streamType
            val stream = Stream(streamType, streamProperties, streamAnalyticsListener)
            // The adapter and listeners are set before the native stream and decoder exist. This
            // lets the first callbacks find them, and it lets initMediaCodec read the adapter's
            // surface. Without an adapter surface the stream ends at once through
            // onMediaCodecException.
            stream.setStreamListener(streamListener)
            stream.setStreamAdapter(streamAdapter)
            // A null push-to-talk listener is replaced by DummyPushToTalkListener inside
            // setPushToTalkListener.
            stream.setPushToTalkListener(pushToTalkListener)
            stream.initGStreamer(context)
            stream.createStream(streamProperties)
            stream.initMediaCodec(resolutionParameters)
            return stream
        }

        @JvmStatic
        @JvmOverloads
        fun createSkybellStream(
            context: Context,
            sp: SrtpStreamProperties,
            streamListener: StreamListener,
            streamAdapter: StreamAdapter,
            pushToTalkListener: PushToTalkListener?,
            resolutionParameters: ResolutionParameters = ResolutionParameters.Default
        ): Stream {
            // This path always uses the VPN stream type and passes no analytics listener.
            val streamType = StreamEndpointEnum.VPN
            val stream = Stream(streamType, sp, null)
            stream.setStreamListener(streamListener)
            stream.setStreamAdapter(streamAdapter)
            stream.setPushToTalkListener(pushToTalkListener)
            stream.initGStreamer(context)
            // Builds the native stream through SrtpStreamFactory instead of
            // streamProperties.toVideoStreamerStream.
            stream.createSkybellStream(sp)
            stream.initMediaCodec(resolutionParameters)
            return stream
        }
    }

    /**
     * Both flags are atomic. isStreaming is written by the lifecycle callbacks, by pause and
     * resume, and by the posted end handler. isSwitchingCodecs gates parameter sets and frames
     * while the decoder is being replaced.
     */
    private val isStreaming = AtomicBoolean(false)
    private val isSwitchingCodecs = AtomicBoolean(false)

    private var streamAdapter: StreamAdapter? = null
    private var streamListener: StreamListener? = null
    private var pttListener: PushToTalkListener? = null
    private var synchronousStream: SynchronousStreamWrapper? = null
    private var synchronousMediaCodec: SynchronousMediaCodec? = null
    /**
     * The last timestamp passed to onStreamProgress. Progress is reported only when a buffer's
     * timestamp differs from it.
     */
    private var previousTimestamp = 0L
    /**
     * Set externally through setIsBeingHandedOff and cleared again when handOffStream runs.
     */
    private var isBeingHandedOff = false
    private var isMicrophoneEnabled = false
    private var isSpeakerEnabled = false
    /**
     * Latches to true the first time the microphone is enabled on a full-duplex stream. Nothing in
     * this class resets it.
     */
    private var hasFullDuplexStarted = false
    /**
     * Holds the previous adapter's surface after a handoff until the decoder reports that its
     * surface changed. The surface is then released on the main looper.
     */
    private var handOffSurface: Surface? = null

    /**
     * A main-looper handler used to release the handoff surface and to run the stop that
     * streamDidEnd schedules.
     */
    private var mainThreadHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Creates the SynchronousMediaCodec required for decoding video for the
     * gStreamer stream and starts it.
     */
    private fun createAndStartSynchronousMediaCodec(
        isSoftwareCodec: Boolean = false,
        codecNameToIgnore: String? = "",
        resolutionParameters: ResolutionParameters = ResolutionParameters.Default
    ) {
        // With no surface, isSwitchingCodecs is cleared so that a software switch in progress does
        // not leave buffers blocked. onMediaCodecException then stops the stream and reports
        // onStreamEnd.
        if (streamAdapter?.getSurfaceForVideoStream() == null) {
            // No surface to render to, so the stream cannot go on
            isSwitchingCodecs.set(false)
            onMediaCodecException()
            return
        }

        // The decoder is always configured for H.264 ("video/avc"). Only the choice between
        // software and hardware varies.
        val codecParameters = CodecParameters(
            mimeType = "video/avc",
            isSoftwareCodec = isSoftwareCodec
        )

        val inputParameters = VideoCodecInputParameters(
            codecParameters = codecParameters,
            resolutionParameters = resolutionParameters,
            videoQualityParameters = VideoQualityParameters(),
            surface = streamAdapter?.getSurfaceForVideoStream()
        )

        // Maps decoder events back onto this Stream. The no-frames case captures isSoftwareCodec
        // so the handler can tell whether a software fallback is still available.
        val listener = object : MediaCodecListener {
            override fun onSurfaceChanged() {
                this@Stream.onSurfaceChanged()
            }

            override fun onExceptionWithFramesRendered() {
                this@Stream.onMediaCodecException()
            }

            override fun onExceptionWithNoRenderedFrames() {
                this@Stream.onMediaCodecExceptionNoFramesRendered(isSoftwareCodec)
            }

            override fun onAspectRatioChanged(newAspectRatio: Float) {
                this@Stream.onAspectRatioChanged(newAspectRatio)
            }
        }

        // A null codecNameToIgnore becomes an empty string. If the factory returns no codec, the
        // method returns without assigning one, and queueBuffer then drops every buffer.
        val mediaCodec = MediaCodecFactory(inputParameters, listener)
            .createSynchronousMediaCodec(codecNameToIgnore.orEmpty())
            ?: return

        synchronousMediaCodec = mediaCodec
        synchronousMediaCodec?.startMediaCodec()
    }

    private fun notifyListenerSpeakerEnabled(enabled: Boolean) {
        // The listener callback and the recorded speaker state change together, and only when a
        // push-to-talk listener is set.
        pttListener?.let {
            it.onSpeakerEnabled(enabled)
            isSpeakerEnabled = enabled
        }
    }

    private fun onAspectRatioChanged(newAspectRatio: Float) {
        streamListener?.onStreamAspectRatioChanged(this, newAspectRatio)
    }

    /**
     * The reference is cleared before stop(), so stopAndReleaseMediaCodec finds null and makes no
     * call on the codec that reported the exception.
     */
    private fun onMediaCodecException() {
        log("Stopping the stream because of a codec exception")
        synchronousMediaCodec = null
        stop()
        streamListener?.onStreamEnd(this)
    }

    private fun onMediaCodecExceptionNoFramesRendered(
        isSoftwareCodec: Boolean
    ) {
        log("Codec exception with no frames rendered when codec is software: $isSoftwareCodec")

        // Example: a hardware decoder fails with no frames rendered and switchToSoftwareCodec
        // runs. If that software decoder then fails the same way, this branch ends the stream.
        if (!isSoftwareCodec) {
            switchToSoftwareCodec()
        } else {
            onMediaCodecException()
        }
    }

    private fun onPpsObtained(pps: ByteArray) {
        // PPS is ignored during a codec switch. Otherwise parameterSets decides whether there is a
        // buffer to queue, and only a non-null result goes to the decoder as config data.
        if (!isSwitchingCodecs.get()) {
            parameterSets.onPpsObtained(pps)?.let {
                queueBuffer(
                    byteBuffer = it,
                    isConfigData = true
                )
            }
        }
    }

    private fun onSpsObtained(sps: ByteArray) {
        // Same gating as for PPS. The SPS-changed listener callback fires only when debug logging
        // is on, and only when a buffer was queued.
        if (!isSwitchingCodecs.get()) {
            parameterSets.onSpsObtained(sps)?.let {
                queueBuffer(byteBuffer = it, isConfigData = true)
                if (AlarmVideoLogger.isDebug()) {
                    streamListener?.onStreamSpsChanged(this, sps)
                }
            }
        }
    }

    private fun onSurfaceChanged() {
        log("onSurfaceChanged called, releasing the handOffSurface")

        // Posted to the main looper, so the release and the clearing of handOffSurface happen
        // there, whichever thread the decoder callback uses.
        mainThreadHandler.post {
            handOffSurface?.release()
            handOffSurface = null
        }
    }

    /**
     * Queue buffer
     */
    private fun queueBuffer(
        byteBuffer: ByteBuffer,
        isConfigData: Boolean,
        timestampInSeconds: Long = 0L
    ) {
        // Buffers that arrive while codecs are switching, or while there is no decoder, are
        // dropped with a warning rather than queued.
        if (isSwitchingCodecs.get() || synchronousMediaCodec == null) {
            AlarmVideoLogger.w(
                "Expecting mIsSwitchingCodecs to be false and value is ${isSwitchingCodecs.get()}" +
                    " or SynchronousMediaCodec is null, dropping frame"
            )
            return
        }

        // Config data uses the default timestamp of 0.
        synchronousMediaCodec?.queueBuffer(
            byteBuffer, isConfigData, timestampInSeconds
        )

        // Example: frames timestamped 5, 5, 6 report progress twice, once for 5 and once for 6.
        // The first config buffers at 0 match the initial previousTimestamp and report nothing.
        if (streamListener != null && previousTimestamp != timestampInSeconds) {
            previousTimestamp = timestampInSeconds
            streamListener?.onStreamProgress(this, timestampInSeconds)
        }
    }

    /**
     * Searches for SPS and PPS params in the stream.
     */
    private fun searchForSpsAndPps(): Boolean {
        // While this returns true, didReceiveVideoNalu withholds the frame from the decoder.
        return parameterSets.searchForSpsAndPps()
    }

    private fun switchToSoftwareCodec() {
        log("Got exception when no frames were rendered, switching to software decoder")
        // The failed codec's name is read before the reference is cleared, so the factory can be
        // told to skip that codec.
        val previousSynchronousMediaCodecName = synchronousMediaCodec?.codecName.orEmpty()
        // The flag is raised before the reference is cleared and the stored parameter sets are
        // reset. During the swap, incoming SPS, PPS and frames are dropped instead of reaching a
        // half-built decoder.
        isSwitchingCodecs.set(true)
        synchronousMediaCodec = null
        parameterSets.nullifyParams()
        // Builds a software decoder on the current adapter surface with the default resolution,
        // and passes the failed codec's name as codecNameToIgnore.
        createAndStartSynchronousMediaCodec(
            isSoftwareCodec = true,
            codecNameToIgnore = previousSynchronousMediaCodecName
        )

        // Accept parameter sets and frames again
        isSwitchingCodecs.set(false)
    }

    /**
     * These endpoint queries log through pe as an invalid use of a live Stream, then still answer
     * from streamProperties. The same pattern repeats in createDirectEndpoint, createVPNEndpoint,
     * endPointToUse, getVPNForcedDelay and toVideoStreamerStream.
     */
    override fun canDirectConnectionWork(): Boolean {
        AlarmVideoLogger.pe("Invalid use of canDirectConnectionWork in ${this.javaClass.simpleName} identifier = ${this.getIdentifier()}")
        return streamProperties.canDirectConnectionWork()
    }

    override fun createDirectEndpoint(): StreamProperties {
        AlarmVideoLogger.pe("Invalid use of createDirectEndpoint in ${this.javaClass.simpleName} identifier = ${this.getIdentifier()}")
        return streamProperties.createDirectEndpoint()
    }

    override fun createVPNEndpoint(): StreamProperties {
        AlarmVideoLogger.pe("Invalid use of createVPNEndpoint in ${this.javaClass.simpleName} identifier = ${this.getIdentifier()}")
        return streamProperties.createVPNEndpoint()
    }

    /**
     * Error method
     */
    override fun didReceiveError(source: String, message: String, debug: String) {
        // The three native error strings are wrapped into one GStreamerError for the listener.
        streamListener?.onStreamError(this, GStreamerError(source, message, debug))
    }

    override fun didReceiveInvalidNalu(rawNaluType: Int) {
        streamListener?.run {
            onDidReceiveInvalidNalu(rawNaluType)
        }
    }

    /**
     * Parameters received
     */
    override fun didReceiveParameterSets(
        sps: ByteArray,
        pps: ByteArray,
        spsWithoutStartCodes: ByteArray,
        ppsWithoutStartCodes: ByteArray
    ) {
        // SPS is handled before PPS. Only the copies that include start codes are forwarded.
        onSpsObtained(sps)
        onPpsObtained(pps)
    }

    override fun didReceiveUpstreamAudioStreamError(upstreamAudioErrorType: Int) {
        streamListener?.run {
            onDidReceiveUpstreamAudioStreamError(upstreamAudioErrorType)
        }
    }

    /**
     * Video receipt
     */
    override fun didReceiveVideoNalu(nalu: ByteArray, timeStamp: Long) {
        // ByteBuffer.wrap shares the NAL array without copying it. The frame is queued only once
        // the parameter-set search no longer holds frames back.
        if (!searchForSpsAndPps()) {
            val byteBuffer = ByteBuffer.wrap(nalu)
            queueBuffer(byteBuffer = byteBuffer, isConfigData = false, timestampInSeconds = timeStamp)
        }
    }

    override fun endPointToUse(): EndPointUrl {
        AlarmVideoLogger.pe("Invalid use of endPointToUse in ${this.javaClass.simpleName} identifier = ${this.getIdentifier()}")
        return streamProperties.endPointToUse()
    }

    /**
     *
     * @return The ID of the camera that is stream is for.
     */
    override fun getIdentifier(): Identifier<*> {
        // This identifier also prefixes every log line and is passed to each analytics call.
        return streamProperties.getIdentifier()
    }

    /**
     * @return The push-to-talk listener for this Stream object.
     */
    protected fun getPttListener(): PushToTalkListener? {
        return pttListener
    }

    /**
     * @return The stream adapter for this Stream object.
     */
    protected fun getStreamAdapter(): StreamAdapter? {
        return streamAdapter
    }

    fun getStreamAnalyticsListener(): StreamAnalyticsListener? {
        return streamAnalyticsListener
    }

    /**
     * @return The stream listener for this Stream object.
     */
    protected fun getStreamListener(): StreamListener? {
        return streamListener
    }

    override fun getStreamType(): StreamEndpointEnum {
        return streamType
    }

    override fun getVPNForcedDelay(): Int {
        AlarmVideoLogger.pe("Invalid use of getVPNForcedDelay in ${this.javaClass.simpleName} identifier = ${this.getIdentifier()}")
        return streamProperties.getVPNForcedDelay()
    }

    /**
     * Hands off the stream to another client.
     *
     * @param streamListener    Listener for the new client.
     * @param streamAdapter     Adapter for the new client.
     * @param pushToTalkListener Push-to-talk listener for the new client.
     */
    override fun handOffStream(
        streamListener: StreamListener,
        streamAdapter: StreamAdapter,
        pushToTalkListener: PushToTalkListener?
    ) {
        // The handoff flag is cleared and the old adapter's surface is kept in handOffSurface. The
        // adapter and output surface switch only when the new adapter supplies a surface. In that
        // case the decoder is flushed, retargeted and re-enabled for rendering. The listeners are
        // replaced in either case.
        isBeingHandedOff = false
        handOffSurface = this.streamAdapter?.getSurfaceForVideoStream()
        val surfaceForVideoStream = streamAdapter.getSurfaceForVideoStream()
        surfaceForVideoStream
            ?.let {
                setStreamAdapter(streamAdapter)
                synchronousMediaCodec?.flush()
                setOutputSurface(it)
                synchronousMediaCodec?.setRenderStatus(true)
            }
        setStreamListener(streamListener)
        setPushToTalkListener(pushToTalkListener)
    }

    override fun hasFullDuplexStarted(): Boolean {
        return hasFullDuplexStarted
    }

    /**
     * Initializes GStreamer.
     *
     * @param context The context of the current environment.
     */
    open fun initGStreamer(context: Context) {
        try {
            // Uses the application context. Exceptions are swallowed, and they are logged only
            // when debug logging is on.
            GStreamer.init(context.applicationContext)
        } catch (e: Exception) {
            if (AlarmVideoLogger.isDebug()) {
                AlarmVideoLogger.e(e, "initGStreamer causes exception")
            }
        }
    }

    /**
     * Open so that subclasses can change how the decoder is created. The base version creates a
     * hardware-preferred decoder with the given resolution.
     */
    protected open fun initMediaCodec(
        resolutionParameters: ResolutionParameters
    ) {
        createAndStartSynchronousMediaCodec(resolutionParameters = resolutionParameters)
    }

    override fun isBeingHandedOff(): Boolean {
        return isBeingHandedOff
    }

    override fun isDownstreamAudioMutedOnStart(): Boolean {
        return streamProperties.isDownstreamAudioMutedOnStart()
    }

    override fun isMicrophoneEnabled(): Boolean {
        return isMicrophoneEnabled
    }

    override fun isNull(): Boolean {
        return false
    }

    override fun isSpeakerEnabled(): Boolean {
        return isSpeakerEnabled
    }

    override fun isStreaming(): Boolean {
        return isStreaming.get()
    }

    override fun isStreamingDuringHandoff(): Boolean {
        // True only when a handoff is pending while the stream is also streaming.
        return isBeingHandedOff() && isStreaming()
    }

    protected fun log(message: String?) {
        // Prefixes each message with the class name, stream type and identifier.
        AlarmVideoLogger.pd("${this.javaClass.simpleName} $streamType ${this.getIdentifier()} $message")
    }

    override fun onUpstreamAudioBackchannelReady() {
        streamListener?.run {
            onUpstreamAudioBackchannelReady()
        }
    }

    /**
     * Pauses the stream.
     */
    override fun pause() {
        // Analytics are told first, then the flag is cleared, then the native stream pauses.
        // Without a native stream, only the first two steps happen.
        streamAnalyticsListener?.onStreamPause(getIdentifier(), streamType)
        isStreaming.set(false)
        synchronousStream?.pause()
    }

    override fun pauseAudioPipelines() {
        synchronousStream?.pauseAudioPipelines()
    }

    /**
     * Starts the stream.
     */
    override fun play() {
        // The speaker's starting state is the inverse of the muted-on-start setting. For example,
        // muted on start gives speaker disabled. isStreaming is not set here; it waits for
        // streamDidStartStreaming.
        notifyListenerSpeakerEnabled(!streamProperties.isDownstreamAudioMutedOnStart())

        synchronousStream?.start()
        streamListener?.onStreamStartLoad(this)
        streamAnalyticsListener?.logStartPlaybackLoad(getIdentifier(), streamType)
    }

    /**
     * Sets the stream to speakers only.
     */
    override fun playBack() {
        // The native stream is switched to incoming audio only. The listener and the local state
        // are updated only when a push-to-talk listener is present.
        synchronousStream?.setOnlyAudioIn()

        pttListener?.run {
            onMicrophoneEnabled(false)
            onSpeakerEnabled(true)
            isMicrophoneEnabled = false
            isSpeakerEnabled = true
        }
    }

    /**
     * Sets the stream to microphone only.
     */
    override fun record() {
        // The mirror of playBack: the native stream is switched to outgoing audio only, the
        // microphone is marked on and the speaker off.
        synchronousStream?.setOnlyAudioOut()

        pttListener?.run {
            onMicrophoneEnabled(true)
            onSpeakerEnabled(false)
            isMicrophoneEnabled = true
            isSpeakerEnabled = false
        }
    }

    override fun resume() {
        // Unlike play, resume sets isStreaming to true directly, without waiting for a native
        // callback.
        streamAnalyticsListener?.onStreamResume(getIdentifier(), streamType)
        isStreaming.set(true)
        synchronousStream?.resume()
    }

    override fun resumeAudioPipelines() {
        synchronousStream?.resumeAudioPipelines()
    }

    override fun setIsBeingHandedOff(beingHandedOff: Boolean) {
        isBeingHandedOff = beingHandedOff
    }

    override fun setMainThreadHandler(mainThreadHandler: MainThreadHandler) {
        // Ignored; the stream keeps its own main-thread handler.
    }

    /**
     * Sets the microphone as enabled or disabled.
     *
     * @param enabled True if the microphone is enabled, false otherwise.
     */
    override fun setMicrophoneEnabled(enabled: Boolean) {
        // Only the first enable on a full-duplex stream changes hasFullDuplexStarted. Later
        // disables leave it true.
        if (supportsFullDuplex() && enabled && !hasFullDuplexStarted) {
            hasFullDuplexStarted = true
        }
        synchronousStream?.setMicrophoneEnabled(enabled)
        // Like the speaker state, isMicrophoneEnabled is recorded only when a push-to-talk
        // listener is present.
        pttListener?.run {
            onMicrophoneEnabled(enabled)
            isMicrophoneEnabled = enabled
        }
    }

    override fun setMicrophoneVolume(volume: Float) {
        synchronousStream?.setMicrophoneVolume(volume)
    }

    /**
     * Sets the surface to display the stream in.
     *
     * @param surface The surface for the stream to be shown on.
     */
    override fun setOutputSurface(surface: Surface) {
        // Does nothing when no decoder exists, for example after stop() or when the factory
        // returned none.
        synchronousMediaCodec?.let { synchronousMediaCodec ->
            if (AlarmVideoLogger.isDebug()) log("Setting a new output surface on the SynchronousMediaCodec")
            synchronousMediaCodec.setOutputSurface(surface)
        }
    }

    override fun setPlaybackRate(
        rate: Float,
        position: Long
    ) {
        synchronousStream?.setPlaybackRate(
            rate = rate,
            position = position
        )
    }

    /**
     * Sets the push-to-talk listener for this stream object.
     *
     * @param listener A push-to-talk listener for this stream object.
     */
    override fun setPushToTalkListener(listener: PushToTalkListener?) {
        // After any call, pttListener is non-null, so the push-to-talk updates elsewhere in this
        // class always run.
        pttListener = listener ?: DummyPushToTalkListener()
    }

    override fun setSpeakerEnabled(enabled: Boolean) {
        // The native stream is updated first, then the listener and the local speaker state.
        synchronousStream?.setSpeakerEnabled(enabled)
        notifyListenerSpeakerEnabled(enabled = enabled)
    }

    /**
     * Sets the stream's start time.
     *
     * @param startTime The start time for the stream.
     */
    override fun setStartTime(startTime: Date?) {
        synchronousStream?.setStartTime(startTime)
    }

    /**
     * Sets the stream adapter to use with this stream.
     *
     * @param streamAdapter The stream adapter to use.
     */
    override fun setStreamAdapter(streamAdapter: StreamAdapter) {
        this.streamAdapter = streamAdapter
    }

    /**
     * Sets the stream listener for this stream object.
     *
     * @param streamListener A stream listener for this stream object.
     */
    override fun setStreamListener(streamListener: StreamListener) {
        this.streamListener = streamListener
    }

    /**
     * Stops the stream.
     */
    override fun stop() {
        // The native stream stops and its wrapper is dropped, so later playback calls do nothing.
        // The decoder is then released. Calling stop again finds both references null.
        synchronousStream?.stop()
        synchronousStream = null
        stopAndReleaseMediaCodec()
    }

    /**
     * Stops the current running SyncrhonousMediaCodec and nullifies the reference.
     */
    protected open fun stopAndReleaseMediaCodec() {
        if (AlarmVideoLogger.isDebug()) {
            log("stopAndReleaseMediaCodec")
        }

        synchronousMediaCodec?.stopAndReleaseMediaCodec()
        synchronousMediaCodec = null
    }

    /**
     * Stream did end method
     */
    override fun streamDidEnd(stream: VideoStreamerStream) {
        // Analytics receive the streaming flag before it is cleared. The clearing and stop() are
        // posted to the main looper, while onStreamEnd is called immediately on the current
        // thread. The listener can therefore run before stop has happened.
        streamAnalyticsListener?.onStreamEnd(getIdentifier(), isStreaming.get(), streamType)

        fun streamDidEndMainThread() {
            isStreaming.set(false)
            if (AlarmVideoLogger.isDebug()) {
                log("streamDidEnd, calling stop")
            }
            stop()
        }
        mainThreadHandler.post {
            streamDidEndMainThread()
        }

        streamListener?.onStreamEnd(this)
    }

    /**
     * Stream failed with error.
     */
    override fun streamDidFailToConnect(stream: VideoStreamerStream) {
        // Unlike streamDidEnd, the failure path clears the flag and calls stop() synchronously. It
        // logs the load as unsuccessful before notifying the listener.
        isStreaming.set(false)
        if (AlarmVideoLogger.isDebug()) {
            log("streamDidFailToConnect")
        }
        streamAnalyticsListener?.logEndPlaybackLoad(
            getIdentifier(),
            false,
            streamType
        )
        stop()
        streamListener?.onStreamFailedToConnect(this)
    }

    /**
     * Stream reports that it started streaming.
     */
    override fun streamDidStartStreaming(stream: VideoStreamerStream) {
        // The flag is set before analytics log both the stream start and a successful end of the
        // playback load that play() began.
        isStreaming.set(true)
        if (AlarmVideoLogger.isDebug()) {
            log("streamDidStartStreaming")
        }
        streamAnalyticsListener?.apply {
            onStreamStart(
                getIdentifier(),
                streamType
            )
            logEndPlaybackLoad(
                getIdentifier(),
                true,
                streamType
            )
        }
        streamListener?.onStreamStart(this)
    }

    override fun streamDidStop(stream: VideoStreamerStream) {
        // Analytics read the flag before it is cleared. Unlike the failure and end paths, this
        // callback does not call stop().
        streamAnalyticsListener?.onStreamStop(getIdentifier(), isStreaming.get(), streamType)
        isStreaming.set(false)
        if (AlarmVideoLogger.isDebug()) {
            log("streamDidStop")
        }
        streamListener?.onStreamStop(this)
    }

    override fun streamStabilityStateChanged(stream: VideoStreamerStream, isStable: Boolean) {
        streamListener?.onStreamStabilityChanged(this, isStable)
    }

    override fun supportsDownstreamAudio(): Boolean {
        return streamProperties.supportsDownstreamAudio()
    }

    override fun supportsFullDuplex(): Boolean {
        return streamProperties.supportsFullDuplex()
    }

    override fun supportsUpstreamAudio(): Boolean {
        return streamProperties.supportsUpstreamAudio()
    }

    override fun toVideoStreamerStream(delegate: VideoStreamerStreamDelegate): VideoStreamerStream? {
        AlarmVideoLogger.pe("Invalid use of toVideoStreamerStream in ${this.javaClass.simpleName} identifier = ${this.getIdentifier()}")
        return streamProperties.toVideoStreamerStream(delegate)
    }

    override fun unbindListeners(dummySurfaceAdapter: StreamAdapter) {
        // Delegates with a null listener, which the two-argument version replaces with
        // DummyStreamListener.
        unbindListeners(dummySurfaceAdapter, null)
    }

    override fun unbindListeners(dummySurfaceAdapter: StreamAdapter, streamListener: StreamListener?) {
        // Rendering is disabled before the decoder is moved to the dummy adapter's surface. It
        // stays disabled until handOffStream turns it back on. The listeners become dummies and
        // the dummy adapter becomes the current adapter.
        synchronousMediaCodec?.setRenderStatus(false)
        dummySurfaceAdapter.getSurfaceForVideoStream()
            ?.let { dummySurface ->
                setOutputSurface(dummySurface)
            }

        setStreamListener(streamListener ?: DummyStreamListener())
        setPushToTalkListener(DummyPushToTalkListener())
        setStreamAdapter(dummySurfaceAdapter)
    }

    private fun createSkybellStream(
        sp: SrtpStreamProperties
    ) {
        // Destination, encryption and audio settings are all copied from the SRTP properties into
        // the native parameter types before the native stream is created.
        val destinationData = DestinationParameters(
            sp.destinationVideoHost,
            sp.destinationVideoPort,
            sp.destinationAudioHost,
            sp.destinationAudioPort,
            sp.destinationAudioSSRC
        )
        val encryptionParams = EncryptionParameters(
            sp.videoEncryptionCipher,
            sp.videoEncryptionAuth,
            sp.videoEncryptionKey,
            sp.audioEncryptionCipher,
            sp.audioEncryptionAuth,
            sp.audioEncryptionKey
        )
        val audioParams = AudioParameters(
            true,
            true,
            sp.upstreamAudioVolume,
            sp.isDownstreamAudioMutedOnStart,
            sp.supportsFullDuplex()
        )

        // Passes this Stream as the delegate, so the native stream's callbacks arrive at the
        // overrides above.
        val stream = SrtpStreamFactory.create(
            destinationData,
            encryptionParams,
            audioParams,
            sp.incomingAudioSSRC,
            sp.incomingVideoSSRC,
            sp.audioChannels,
            false,
            true,
            sp.bindAddress,
            this
        )

        // The factory result is asserted non-null here, unlike createStream, which tolerates a
        // null stream.
        synchronousStream = SynchronousStreamWrapper(videoStreamerStream = stream!!)
    }

    /**
     * Creates the gStreamer stream.
     */
    protected open fun createStream(streamProperties: StreamProperties) {
        // When toVideoStreamerStream returns null, synchronousStream stays null and every playback
        // or audio control becomes a no-op.
        val stream = streamProperties.toVideoStreamerStream(
            this
        )
        if (stream != null) {
            synchronousStream = SynchronousStreamWrapper(stream)
        }
    }
}
