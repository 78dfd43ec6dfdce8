package com.lorvirio.alarmmobile.android.videostreamer;

import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStream;
import com.lorvirio.alarmmobile.android.videostreamer.generated.VideoStreamerStreamDelegate;

/**
 * How to reach one camera stream: its endpoints (VPN and, where it may work, direct), its audio
 * abilities, and how to build the native stream from them.
 */
public interface StreamProperties {
    boolean supportsDownstreamAudio();

    boolean supportsUpstreamAudio();

    boolean supportsFullDuplex();

    boolean isDownstreamAudioMutedOnStart();

    EndPointUrl endPointToUse();

    boolean canDirectConnectionWork();

    StreamProperties createVPNEndpoint();

    StreamProperties createDirectEndpoint();

    VideoStreamerStream toVideoStreamerStream(VideoStreamerStreamDelegate delegate);

    int getVPNForcedDelay();

    Identifier getIdentifier();
}
