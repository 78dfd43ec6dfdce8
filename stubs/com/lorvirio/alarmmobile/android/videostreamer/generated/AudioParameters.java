// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). Audio settings a native stream is created with.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

public final class AudioParameters {
    public final boolean supportsDownstreamAudio;
    public final boolean supportsUpstreamAudio;
    public final float upstreamAudioVolume;
    public final boolean isDownstreamAudioMutedOnStart;
    public final boolean supportsFullDuplex;

    public AudioParameters(boolean supportsDownstreamAudio, boolean supportsUpstreamAudio, float upstreamAudioVolume,
                           boolean isDownstreamAudioMutedOnStart, boolean supportsFullDuplex) {
        this.supportsDownstreamAudio = supportsDownstreamAudio;
        this.supportsUpstreamAudio = supportsUpstreamAudio;
        this.upstreamAudioVolume = upstreamAudioVolume;
        this.isDownstreamAudioMutedOnStart = isDownstreamAudioMutedOnStart;
        this.supportsFullDuplex = supportsFullDuplex;
    }
}
