// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). The upstream (talk) audio endpoint of an RTSP stream and its credentials.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

public final class RtspAudioParameters {
    public final String upstreamAudioUrl;
    public final String login;
    public final String password;

    public RtspAudioParameters(String upstreamAudioUrl, String login, String password) {
        this.upstreamAudioUrl = upstreamAudioUrl;
        this.login = login;
        this.password = password;
    }
}
