// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). Creates RTSP(S) streams; here each stream is one that can't connect.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

public final class RtspStreamFactory {
    private RtspStreamFactory() {}

    public static VideoStreamerStream create(String url, AudioParameters audioParameters, String audioDumpFileLocation,
                                             RtspAudioParameters rtspAudioParameters, int bufferMs, boolean supportsRtsps,
                                             VideoStreamerStreamDelegate delegate) {
        return new UnconnectableStream(delegate);
    }
}
