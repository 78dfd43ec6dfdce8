/*
 * Bitrate and frame rate written into the decoder format, defaulting to 256,000 bits per second
 * and 15 frames per second.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

internal data class VideoQualityParameters(
    val bitRate: Int = BITRATE,
    val frameRate: Int = FRAME_RATE
) {
    companion object {
        @Suppress("MagicNumber")
        const val BITRATE = 256_000

        // How many frames per second
        const val FRAME_RATE = 15
    }
}
