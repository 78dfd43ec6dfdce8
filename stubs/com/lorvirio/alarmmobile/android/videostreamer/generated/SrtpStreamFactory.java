// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). Creates SRTP streams; here each stream is one that can't connect.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

public final class SrtpStreamFactory {
    private SrtpStreamFactory() {}

    public static VideoStreamerStream create(DestinationParameters destination, EncryptionParameters encryption,
                                             AudioParameters audioParameters, long incomingAudioSsrc, long incomingVideoSsrc,
                                             int audioChannels, boolean videoOnly, boolean sendAudio, String bindAddress,
                                             VideoStreamerStreamDelegate delegate) {
        return new UnconnectableStream(delegate);
    }
}
