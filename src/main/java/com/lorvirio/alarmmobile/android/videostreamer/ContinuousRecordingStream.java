/*
 * Builds a continuous-recording stream over RTSP and forwards its playback controls to the inner
 * stream held by the base Stream.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import android.content.Context;

public class ContinuousRecordingStream extends Stream {

    /**
     * Private, so instances come only from the factory below, and the base receives null as its
     * third argument.
     */
    private ContinuousRecordingStream(StreamEndpointEnum streamEndpointEnum, StreamProperties streamProperties) {
        super(streamEndpointEnum, streamProperties, null);
    }

    /**
     * Sets the listener and adapter, initialises GStreamer with the context, opens the RTSP stream
     * from the given properties and sets up the media codec last. The endpoint type comes from
     * rtspEndpointToUse.
     */
    public static ContinuousRecordingStream createContinuousRecordingRtspStream(Context context, RtspStreamProperties rtspStreamProperties, StreamListener streamListener, StreamAdapter streamAdapter) {
        ContinuousRecordingStream continuousRecordingStream = new ContinuousRecordingStream(rtspStreamProperties.rtspEndpointToUse.streamType, rtspStreamProperties);
        continuousRecordingStream.setStreamListener(streamListener);
        continuousRecordingStream.setStreamAdapter(streamAdapter);
        continuousRecordingStream.initGStreamer(context);
        continuousRecordingStream.createRtspStream(rtspStreamProperties);
        continuousRecordingStream.initMediaCodec();

        return continuousRecordingStream;
    }

    // ---------------------------------------------------------------
    // --- Public Playback Controls
    // ---------------------------------------------------------------

    @Override
    public void pause() {
        // pause, resume and setPlaybackRate pass their calls unchanged to the inherited mStream.
        mStream.pause();
    }

    @Override
    public void resume() {
        mStream.resume();
    }

    @Override
    public void setPlaybackRate(float rate, long nearestGopOffset) {
        mStream.setPlaybackRate(rate, nearestGopOffset);
    }
}
