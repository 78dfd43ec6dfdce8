package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * Immutable RTSP endpoint description. The buffer value is in milliseconds.
 */
public class RtspUrl {

    public final StreamEndpointEnum streamType;
    public final String rtspUrl;
    public final String upstreamAudioUrl;
    final public int bufferForMobileRtspStreamingInMs;

    /**
     * Without an upstream audio URL, that field becomes an empty string rather than null.
     */
    public RtspUrl(StreamEndpointEnum streamType, String rtspUrl, int bufferForMobileRtspStreamingInMs) {
        this(streamType, rtspUrl, "", bufferForMobileRtspStreamingInMs);
    }

    public RtspUrl(StreamEndpointEnum streamType, String rtspUrl,
                   String upstreamAudioUrl, int bufferForMobileRtspStreamingInMs) {
        this.streamType = streamType;
        this.rtspUrl = rtspUrl;
        this.upstreamAudioUrl = upstreamAudioUrl;
        this.bufferForMobileRtspStreamingInMs = bufferForMobileRtspStreamingInMs;
    }
}
