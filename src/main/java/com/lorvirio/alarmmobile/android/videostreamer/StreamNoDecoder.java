package com.lorvirio.alarmmobile.android.videostreamer;

import android.content.Context;

import com.lorvirio.alarmmobile.android.videostreamer.codec.ResolutionParameters;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A stream wrapper meant to be used in the StreamProxy. Doesn't create or release the MediaCodec decoder,
 * but instead returns the NALU received. Effectively, this wrapper delegates the communication with
 * GStreamer and the retrieval of NALUs to the normal Stream class.
 */
class StreamNoDecoder extends Stream {

    // Stores when a stream was stopped
    private final AtomicBoolean mWasStreamDropped = new AtomicBoolean(false);
    // Stores when a stream failed to connect
    private final AtomicBoolean mStreamFailedToConnect = new AtomicBoolean(false);

    private StreamNoDecoderListener mStreamNoDecoderListener;

    /**
     * Private so that every instance comes from createStreamNoDecoder, which wires the listeners
     * before the stream is created.
     */
    private StreamNoDecoder(final StreamEndpointEnum streamEndpoint, final StreamProperties streamProperties) {
        // Created without an analytics listener, as this layer doesn't use one
        super(streamEndpoint, streamProperties, (StreamAnalyticsListener)null);
    }

    static StreamNoDecoder createStreamNoDecoder(StreamProperties streamProperties,
                                                 StreamListener listener,
                                                 StreamAdapter adapter,
                                                 StreamNoDecoderListener delegateListener) {
        // endPointToUse must return a non-null endpoint; its streamType becomes this stream's
        // endpoint type.
        StreamNoDecoder streamNoDecoder = new StreamNoDecoder(streamProperties.endPointToUse().streamType,
                streamProperties);
        streamNoDecoder.setStreamListener(listener);
        streamNoDecoder.setStreamAdapter(adapter);
        streamNoDecoder.setStreamNoDecoderListener(delegateListener);
        // Created last so that callbacks raised during creation find the listener, adapter and
        // delegate already set.
        streamNoDecoder.createStream(streamProperties);
        return streamNoDecoder;
    }

    @Override
    public void didReceiveParameterSets(final byte[] SPS, final byte[] PPS, final byte[] maxResolution, final byte[] aspectRatio) {
        // The delegate must be set before data arrives; a null delegate throws here.
        mStreamNoDecoderListener.didReceiveParameterSets(this, SPS, PPS, maxResolution, aspectRatio);
    }

    @Override
    public void didReceiveVideoNalu(final byte[] nalu, final long presentationTime) {
        mStreamNoDecoderListener.didReceiveVideoNalu(this, nalu, presentationTime);
    }

    public boolean hasStreamFailedToConnect() {
        return mStreamFailedToConnect.get();
    }

    @Override
    public void initGStreamer(Context c) {
        // Should never call this method in this class
        throw new UnsupportedOperationException("Method not supported");
    }

    @Override
    public void initMediaCodec(ResolutionParameters resolutionParameters) {
        throw new UnsupportedOperationException("initMediaCodec is not supported in StreamNoDecoder");
    }

    public void setStreamNoDecoderListener(StreamNoDecoderListener listener) {
        mStreamNoDecoderListener = listener;
    }

    void setWasStreamDropped() {
        mWasStreamDropped.set(true);
    }

    @Override
    public void stop() {
        // Flagged before stopping so that a stop callback raised during super.stop already sees
        // this stream as dropped.
        setWasStreamDropped();
        super.stop();
    }

    @Override
    public void stopAndReleaseMediaCodec() {
        // Do nothing as the decoder is not initialized in this wrapper
    }

    @Override
    public void streamDidFailToConnect(VideoStreamerStream stream) {
        super.streamDidFailToConnect(stream);
        // Set after the super call. The proxy ignores failures from a stream whose flag is already
        // true, so setting it first would drop the first notice if it is delivered during super.
        mStreamFailedToConnect.set(true);
    }

    public boolean wasStreamDropped() {
        return mWasStreamDropped.get();
    }

    interface StreamNoDecoderListener {

        void didReceiveParameterSets(StreamNoDecoder stream, byte[] SPS, byte[] PPS, byte[] maxResolution, byte[] aspectRatio);

        void didReceiveVideoNalu(StreamNoDecoder stream, byte[] nalu, long presentationTime);
    }
}
