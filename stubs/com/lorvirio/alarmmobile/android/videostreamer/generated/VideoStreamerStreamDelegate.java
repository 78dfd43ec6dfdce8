// Stand-in for the video streamer's native callback binding (generated Java over the NDK engine,
// which no registry serves and which isn't rebuilt): what a stream reports to the app.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

public abstract class VideoStreamerStreamDelegate {
    public abstract void streamDidStartStreaming(VideoStreamerStream stream);

    public abstract void streamDidStop(VideoStreamerStream stream);

    public abstract void streamDidEnd(VideoStreamerStream stream);

    public abstract void streamDidFailToConnect(VideoStreamerStream stream);

    public abstract void streamStabilityStateChanged(VideoStreamerStream stream, boolean isStable);

    public abstract void didReceiveError(String source, String message, String debug);

    public abstract void didReceiveInvalidNalu(int rawNaluType);

    public abstract void didReceiveParameterSets(byte[] sps, byte[] pps, byte[] spsWithoutStartCodes, byte[] ppsWithoutStartCodes);

    public abstract void didReceiveVideoNalu(byte[] nalu, long timeStamp);

    public abstract void didReceiveUpstreamAudioStreamError(int upstreamAudioErrorType);

    public abstract void onUpstreamAudioBackchannelReady();
}
