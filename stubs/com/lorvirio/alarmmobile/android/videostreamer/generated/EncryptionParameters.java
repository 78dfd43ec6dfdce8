// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). The SRTP cipher, authentication and key of the video and the audio.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

public final class EncryptionParameters {
    public final EncryptionCipherType videoCipher;
    public final EncryptionAuthType videoAuth;
    public final String videoKey;
    public final EncryptionCipherType audioCipher;
    public final EncryptionAuthType audioAuth;
    public final String audioKey;

    public EncryptionParameters(EncryptionCipherType videoCipher, EncryptionAuthType videoAuth, String videoKey,
                                EncryptionCipherType audioCipher, EncryptionAuthType audioAuth, String audioKey) {
        this.videoCipher = videoCipher;
        this.videoAuth = videoAuth;
        this.videoKey = videoKey;
        this.audioCipher = audioCipher;
        this.audioAuth = audioAuth;
        this.audioKey = audioKey;
    }
}
