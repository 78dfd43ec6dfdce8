/*
 * Holds the RTSP settings for a camera stream: a URL, whether the camera supports downstream
 * audio, and a buffer length in milliseconds. It turns them into RtspStreamProperties for the
 * streamer. Both conversions wrap the URL and buffer in an EndPointUrl marked as a VPN endpoint.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response;

import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;

public class RtspStreamEndpoint {
    private String mRtspUrl;
    private boolean mCameraSupportsDownstreamAudio;
    private int mBufferForMobileRtspStreamingInMs;

    public String getRtspUrl() {
        return mRtspUrl;
    }

    public void setRtspUrl(String rtspUrl) {
        mRtspUrl = rtspUrl;
    }

    public boolean cameraSupportsDownstreamAudio() {
        return mCameraSupportsDownstreamAudio;
    }

    public void setCameraSupportsDownstreamAudio(boolean cameraSupportsDownstreamAudio) {
        mCameraSupportsDownstreamAudio = cameraSupportsDownstreamAudio;
    }

    public int getBufferForMobileRtspStreamingInMs() {
        return mBufferForMobileRtspStreamingInMs;
    }

    public void setBufferForMobileRtspStreamingInMs(int bufferForMobileRtspStreamingInMs) {
        mBufferForMobileRtspStreamingInMs = bufferForMobileRtspStreamingInMs;
    }

    /**
     * Combines the stored audio support flag with the caller's speaker volume, router id and mute
     * state, and passes null as the third constructor argument.
     */
    public RtspStreamProperties toStreamProperties(float speakerVolume, Identifier routerId, boolean downstreamAudioMuted) {
        return new RtspStreamProperties(cameraSupportsDownstreamAudio(),
                speakerVolume,
                null,
                new EndPointUrl(StreamEndpointEnum.VPN, getRtspUrl(), getBufferForMobileRtspStreamingInMs()),
                routerId,
                downstreamAudioMuted);
    }

    /**
     * Takes only the endpoint and router id and passes null as the last argument. The stored audio
     * support flag is not used here.
     */
    public RtspStreamProperties toContinuousRecordingStreamProperties(Identifier routerId) {
        return new RtspStreamProperties(new EndPointUrl(StreamEndpointEnum.VPN, getRtspUrl(), getBufferForMobileRtspStreamingInMs()), routerId, null);
    }
}
