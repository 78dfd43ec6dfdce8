/*
 * Immutable value describing one stream endpoint: its type, main URL, upstream audio URL and RTSP
 * buffer time in milliseconds.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

public class EndPointUrl {

    public final StreamEndpointEnum streamType;
    public final String url;
    public final String upstreamAudioUrl;
    final public int bufferForMobileRtspStreamingInMs;

    /**
     * Fills the upstream audio URL with an empty string rather than null when the caller has none.
     */
    public EndPointUrl(StreamEndpointEnum streamType, String url, int bufferForMobileRtspStreamingInMs) {
        this(streamType, url, "", bufferForMobileRtspStreamingInMs);
    }

    public EndPointUrl(StreamEndpointEnum streamType, String url,
                   String upstreamAudioUrl, int bufferForMobileRtspStreamingInMs) {
        this.streamType = streamType;
        this.url = url;
        this.upstreamAudioUrl = upstreamAudioUrl;
        this.bufferForMobileRtspStreamingInMs = bufferForMobileRtspStreamingInMs;
    }
}
