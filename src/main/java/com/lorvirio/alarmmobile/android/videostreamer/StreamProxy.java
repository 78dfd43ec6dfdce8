package com.lorvirio.alarmmobile.android.videostreamer;

import android.content.Context;
import android.view.Surface;

import com.lorvirio.alarmmobile.android.videostreamer.codec.ResolutionParameters;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a VPN stream and a direct stream side by side, each a StreamNoDecoder, and feeds their
 * NALUs into this object's single decoder. The first decisive event picks which one is current:
 * direct parameter sets, or either stream failing to connect.
 */
public class StreamProxy extends Stream implements StreamAdapter, StreamListener, StreamNoDecoder.StreamNoDecoderListener {

    StreamNoDecoder mVPNStream;

    StreamNoDecoder mDirectStream;

    /**
     * Stays null until createStream runs; getStreamType and isStreaming dereference it.
     */
    AtomicReference<StreamNoDecoder> mCurrentStream;

    // Stores if we have switched streams
    private AtomicBoolean mSwitchedStreams = new AtomicBoolean(false);

    // Stores the previous stream type
    private AtomicReference<StreamEndpointEnum> mPreviousStream = new AtomicReference<>(StreamEndpointEnum.NONE);

    /* Constructors */

    StreamProxy(StreamEndpointEnum streamType, StreamProperties streamProperties, StreamAnalyticsListener analyticsListener) {
        // Builds no inner streams; the factory calls createStream afterwards.
        super(streamType, streamProperties, analyticsListener);
    }

    /* Static Creator Functions */

    public static Stream createDirectStream(Context c, StreamProperties streamProperties,
                                            StreamListener listener, StreamAdapter adapter, StreamAnalyticsListener analyticsListener) {
        return createDirectStream(c, streamProperties, listener, adapter, analyticsListener, ResolutionParameters.Default.INSTANCE);
    }

    private static StreamProxy createDirectStreamProxy(Context c,
                                                       StreamProperties streamProperties,
                                                       StreamListener listener,
                                                       StreamAdapter adapter,
                                                       StreamAnalyticsListener analyticsListener,
                                                       ResolutionParameters resolutionParameters) {
        // Constructed as DIRECT, but getStreamType reports whichever inner stream is current.
        StreamProxy streamProxy = new StreamProxy(StreamEndpointEnum.DIRECT, streamProperties, analyticsListener);
        streamProxy.setStreamListener(listener);
        streamProxy.setStreamAdapter(adapter);
        streamProxy.setPushToTalkListener(new DummyPushToTalkListener());
        // Order matters: GStreamer first, then both inner streams, then the decoder.
        streamProxy.initGStreamer(c);
        streamProxy.createStream(streamProperties);
        streamProxy.initMediaCodec(resolutionParameters);
        return streamProxy;
    }

    private void onStreamConnectionTypeChangedIfNotNull(StreamSource model, final StreamEndpointEnum which) {
        StreamListener listener = getStreamListener();
        if (listener != null) {
            listener.onStreamConnectionTypeChanged(model, which);
        }
    }

    private void onStreamStartLoadIfNotNull(final StreamSource stream) {
        StreamListener listener = getStreamListener();
        if (listener != null) {
            listener.onStreamStartLoad(stream);
        }
    }

    /**
     * @hide
     *
     * Initiates both Direct and VPN streams
     */
    @Override
    public void createStream(StreamProperties streamProperties) {
        if (AlarmVideoLogger.isDebug()) {
            log("createRtspStream");
        }

        // VPN is created first and starts as the current stream. Direct takes over only when it
        // delivers parameter sets before any switch has happened.
        mVPNStream = StreamNoDecoder.createStreamNoDecoder(streamProperties.createVPNEndpoint(), this, this, this);
        mDirectStream = StreamNoDecoder.createStreamNoDecoder(streamProperties.createDirectEndpoint(), this, this, this);
        mCurrentStream = new AtomicReference<>(mVPNStream);
    }

    boolean currentStreamIsNotSet() {
        // Returns true exactly once: the first call atomically flips the flag and every later call
        // returns false. Whichever caller wins decides the current stream for good.
        return mSwitchedStreams.compareAndSet(false, true);
    }

    /**
     * @hide
     *
     * Called on Stream association with view, on reception of SPS, PPS, MaxResolution and AspectRatio.
     */
    @Override
    public void didReceiveParameterSets(StreamNoDecoder stream, final byte[] SPS, final byte[] PPS, final byte[] maxResolution, final byte[] aspectRatio) {
        // The stream switch and the VPN stop happen before the parameter sets reach the decoder.
        didReceiveParameterSetsAux(stream);
        super.didReceiveParameterSets(SPS, PPS, maxResolution, aspectRatio);
    }

    void didReceiveParameterSetsAux(StreamNoDecoder stream) {

        // Gets the stream type of the stream calling this callback
        StreamEndpointEnum streamType = stream.getStreamType();

        if (AlarmVideoLogger.isDebug()) {
            log("didReceiveParameterSets - stream type: " + streamType);
        }

        // If the stream is DIRECT
        if (streamType == StreamEndpointEnum.DIRECT) {

            // If the current stream hasn't been switched yet
            if (currentStreamIsNotSet()) {

                // Switch to the direct stream
                if (AlarmVideoLogger.isDebug()) {
                    log("switching to direct stream");
                }

                //Fire analytics
                if (getStreamAnalyticsListener() != null) {
                    // The previous type is VPN only if the VPN stream delivered parameter sets
                    // first; otherwise it is NONE.
                    getStreamAnalyticsListener().onStreamSwitchToDirectSucceeded(mPreviousStream.get(), getIdentifier());
                }

                // Current is switched before the VPN stream is stopped, so it is never the current
                // stream when stopped here.
                mCurrentStream.set(mDirectStream);

                // Makes sure to stop the vpn stream
                mVPNStream.stop();
                onStreamConnectionTypeChangedIfNotNull(mCurrentStream.get(), StreamEndpointEnum.DIRECT);
            }
        } else if (streamType == StreamEndpointEnum.VPN) {
            // Records that VPN produced parameter sets, for the switch analytics.
            mPreviousStream.set(StreamEndpointEnum.VPN);
        }
    }

    @Override
    public void didReceiveVideoNalu(StreamNoDecoder stream, final byte[] nalu, final long presentationTime) {
        // The source stream is not checked, so NALUs from either inner stream reach the decoder.
        super.didReceiveVideoNalu(nalu, presentationTime);
    }

    /**
     * @hide
     *
     * @param type The stream type to get, either direct or vpn.
     * @return The StreamNoDecoder object for the given type.
     */
    protected StreamNoDecoder getStreamNoDecoderForType(StreamEndpointEnum type) {
        // Any type other than DIRECT, including NONE, maps to the VPN stream.
        if (type == StreamEndpointEnum.DIRECT) {
            return mDirectStream;
        } else {
            return mVPNStream;
        }
    }

    /**
     * @hide
     *
     * @return The corresponding stream type of the displayed stream.
     */
    @Override
    public StreamEndpointEnum getStreamType() {
        return mCurrentStream.get().getStreamType();
    }

    /**
     * @hide
     *
     * @return The surface to pass to the GStreamer stream for displaying.
     */
    @Override
    public Surface getSurfaceForVideoStream() {
        if (AlarmVideoLogger.isDebug()) {
            log("getSurfaceForVideoStream");
        }
        // Both inner streams use this proxy as adapter, so they render to the surface of the
        // proxy's own adapter.
        return getStreamAdapter().getSurfaceForVideoStream();
    }

    /**
     * @hide
     *
     * @return True if streaming, false otherwise.
     */
    @Override
    public boolean isStreaming() {
        return mCurrentStream.get().isStreaming();
    }

    /**
     * @hide
     *
     * Called if a NALU is received that isn't parseable.
     */
    @Override
    public void onDidReceiveInvalidNalu(int naluType) {
        if (AlarmVideoLogger.isDebug()) {
            log("onDidReceiveInvalidNalu: rawNaluType = " + naluType);
        }

        // Assumes a listener is set. Only the start-load and connection-type forwards check for
        // null.
        getStreamListener().onDidReceiveInvalidNalu(naluType);
    }

    /**
     * @hide
     *
     * Called if a push to talk error occurs.
     */
    @Override
    public void onDidReceiveUpstreamAudioStreamError(int errorType) {
        getStreamListener().onDidReceiveUpstreamAudioStreamError(errorType);
    }

    /**
     * @hide
     *
     * Called on exception.
     */
    @Override
    public void onException(StreamSource source, Exception e) {
        getStreamListener().onException(source,e);
    }

    /**
     * @hide
     *
     * Called if the aspect ratio changes for the video.
     */
    @Override
    public void onStreamAspectRatioChanged(StreamSource source, final float ratio) {
        getStreamListener().onStreamAspectRatioChanged(source, ratio);
    }

    /**
     * @hide
     *
     * Called when the stream's connection type changes.
     */
    @Override
    public void onStreamConnectionTypeChanged(StreamSource source, final StreamEndpointEnum which) {

    }

    /**
     * @hide
     *
     * Called on the end of the stream.
     */
    @Override
    public void onStreamEnd(StreamSource source) {
        if (AlarmVideoLogger.isDebug()) {
            log("onStreamEnd " + source.getStreamType());
        }
        getStreamListener().onStreamEnd(source);
    }

    /**
     * @hide
     *
     * Called on stream error.
     */
    @Override
    public void onStreamError(StreamSource source, GStreamerError e) {
        if (AlarmVideoLogger.isDebug()) {
            log(String.format(Locale.US, "onStreamError Identifier: %s Error: %s", source.getIdentifier(), e.toString()));
        }

        getStreamListener().onStreamError(source,e);
    }

    /**
     * @hide
     *
     * Called when the stream fails to connect
     */
    @Override
    public void onStreamFailedToConnect(StreamSource source) {
        // Gets the stream type of the stream calling this callback
        StreamEndpointEnum streamType = source.getStreamType();

        if (AlarmVideoLogger.isDebug()) {
            log("onStreamFailedToConnect - stream type: " + streamType);
        }

        // Each inner stream's failure is handled only once.
        if (getStreamNoDecoderForType(streamType).hasStreamFailedToConnect()) {
            // We want this to happen only once per stream type
            log(String.format("Stream of type: %s already called onStreamFailedToConnect once, ignoring" +
                    " this subsequent call", streamType));
            return;
        }

        // Direct failures are reported to analytics whether or not they trigger a switch.
        if (streamType == StreamEndpointEnum.DIRECT && getStreamAnalyticsListener() != null) {
            getStreamAnalyticsListener().onDirectStreamFailed(getIdentifier());
        }

        // The first failure claims the switch and is not passed on to the listener; it only moves
        // to the other stream. Once the switch is claimed, by either path, further failures reach
        // the listener.
        if (currentStreamIsNotSet()) {
            if (AlarmVideoLogger.isDebug()) {
                log("onStreamFailedToConnect switching streams");
            }

            // If we failed to connect on the DIRECT stream
            if (streamType == StreamEndpointEnum.DIRECT) {

                if (AlarmVideoLogger.isDebug()) {
                    log("onStreamFailedToConnect switching to vpn");
                }

                // Switch to the VPN stream
                mCurrentStream.set(mVPNStream);
                // The listener is told the connection type changed, not that the stream failed.
                onStreamConnectionTypeChangedIfNotNull(mCurrentStream.get(), StreamEndpointEnum.VPN);
                return;
            } else if (streamType == StreamEndpointEnum.VPN) { // If we failed to connect on the VPN stream

                if (AlarmVideoLogger.isDebug()) {
                    log("onStreamFailedToConnect switching to direct stream");
                }

                // Switch to the DIRECT stream
                mCurrentStream.set(mDirectStream);
                onStreamConnectionTypeChangedIfNotNull(mCurrentStream.get(), StreamEndpointEnum.DIRECT);
                return;
            }
        }
        // Reached only after the switch has already been claimed.
        getStreamListener().onStreamFailedToConnect(source);
    }

    /**
     * @hide
     *
     * Called on stream progress, provides a timestamp.
     */
    @Override
    public void onStreamProgress(StreamSource source, final long timestamp) {
        if (AlarmVideoLogger.isDebug()) {
            log("onStreamProgress:" + timestamp);
        }

        getStreamListener().onStreamProgress(source, timestamp);
    }

    @Override
    public void onStreamSpsChanged(StreamSource source, final byte[] sps) {
        getStreamListener().onStreamSpsChanged(source, sps);
    }

    /**
     * @hide
     *
     * Called on stream state change, to show reconnecting ui.
     */
    @Override
    public void onStreamStabilityChanged(StreamSource source, boolean isStable) {
        if (AlarmVideoLogger.isDebug()) {
            log("onStreamStabilityChanged");
        }
        getStreamListener().onStreamStabilityChanged(source, isStable);
    }

    /**
     * @hide
     *
     * Called on stream start.
     */
    @Override
    public void onStreamStart(StreamSource source) {
        if (AlarmVideoLogger.isDebug()) {
            log("onStreamStart " + " - stream type: " + source.getStreamType());
        }

        getStreamListener().onStreamStart(source);
    }

    @Override
    public void onStreamStartLoad(StreamSource source) {
        if (AlarmVideoLogger.isDebug()) {
            log("onStreamStartLoad " + " - stream type: " + source.getStreamType());
        }
        onStreamStartLoadIfNotNull(source);
    }

    /**
     * @hide
     *
     * Called on stopping stream.
     */
    @Override
    public void onStreamStop(StreamSource source) {
        if (AlarmVideoLogger.isDebug()) {
            log("onStreamStop " + " - stream type: " + source.getStreamType());
        }

        // If both streams have stopped
        if (mVPNStream.wasStreamDropped() && mDirectStream.wasStreamDropped()) {
            super.stopAndReleaseMediaCodec();
            getStreamListener().onStreamStop(source);
        }
    }

    /**
     * @hide
     *
     * Called if Push to talk client is connected.
     */
    @Override
    public void onUpstreamAudioBackchannelReady() {
        getStreamListener().onUpstreamAudioBackchannelReady();
    }

    /**
     * @hide
     *
     * Starts both RTSP streams.
     */
    @Override
    public void play() {
        if (AlarmVideoLogger.isDebug()) {
            log("play");
        }

        // Both streams run at the same time until one is chosen.
        mDirectStream.play();
        mVPNStream.play();
    }

    /**
     * @hide
     *
     * Stops both RTSP streams.
     */
    @Override
    public void stop() {
        if (AlarmVideoLogger.isDebug()) {
            log("stop");
        }

        // The dropped flag, set by StreamNoDecoder.stop, keeps an inner stream from being stopped
        // twice.
        if (!mVPNStream.wasStreamDropped()) mVPNStream.stop();
        if (!mDirectStream.wasStreamDropped()) mDirectStream.stop();

        // If both streams have stopped
        if (mVPNStream.wasStreamDropped() && mDirectStream.wasStreamDropped()) {
            // The decoder is kept unless both inner streams are marked dropped.
            super.stopAndReleaseMediaCodec();
        }
    }

    public static Stream createDirectStream(Context context,
                                            StreamProperties streamProperties,
                                            StreamListener listener,
                                            StreamAdapter adapter,
                                            StreamAnalyticsListener analyticsListener,
                                            ResolutionParameters resolutionParameters) {
        // When direct connection can't work, as with SrtpStreamProperties, a plain Stream is built
        // with no proxy.
        return streamProperties.canDirectConnectionWork() ?
                createDirectStreamProxy(context, streamProperties, listener, adapter, analyticsListener, resolutionParameters) :
                Stream.createStream(context, streamProperties, listener, adapter, new DummyPushToTalkListener(), analyticsListener, resolutionParameters);
    }
}
