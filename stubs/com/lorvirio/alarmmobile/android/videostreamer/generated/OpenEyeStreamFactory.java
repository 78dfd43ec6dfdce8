// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). Creates recorder (OpenEye) streams; here each stream is one that can't connect.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

import java.util.Date;
import java.util.HashMap;

public final class OpenEyeStreamFactory {
    private OpenEyeStreamFactory() {}

    public static VideoStreamerStream create(String url, String channel, long speed, long streamDurationSeconds, Date timestamp,
                                             String streamName, HashMap<String, String> proxyToken,
                                             VideoStreamerStreamDelegate delegate, boolean shouldPlayLive,
                                             boolean supportsDownstreamAudio, boolean supportsUpstreamAudio,
                                             boolean shouldRedistributeSvrFrames, boolean shouldRedistributeSdCardFrames) {
        return new UnconnectableStream(delegate);
    }
}
