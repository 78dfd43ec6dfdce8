// Stand-in for the video streamer's native binding (generated Java over the NDK engine, which no
// registry serves and which isn't rebuilt). SRTP ciphers.
package com.lorvirio.alarmmobile.android.videostreamer.generated;

public enum EncryptionCipherType {
    AES_CM_128
}
