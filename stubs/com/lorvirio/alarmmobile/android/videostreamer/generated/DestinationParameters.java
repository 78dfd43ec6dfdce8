// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). Where an SRTP stream sends its video and audio.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

public final class DestinationParameters {
    public final String videoHost;
    public final int videoPort;
    public final String audioHost;
    public final int audioPort;
    public final long audioSsrc;

    public DestinationParameters(String videoHost, int videoPort, String audioHost, int audioPort, long audioSsrc) {
        this.videoHost = videoHost;
        this.videoPort = videoPort;
        this.audioHost = audioHost;
        this.audioPort = audioPort;
        this.audioSsrc = audioSsrc;
    }
}
