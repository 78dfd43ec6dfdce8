package com.lorvirio.alarmmobile.android.videostreamer

import android.media.MediaCodec
import android.media.MediaCodecInfo

/**
 * Utility helper for inspecting codec capabilities of the video streaming components.
 * Provides the maximum resolution supported by the decoder.
 */
class CodecCapabilitiesHelper {
    private val videoCapabilities: MediaCodecInfo.VideoCapabilities
    var maxHeight: Int
        private set
    var maxWidth: Int
        private set

    init {
        // "video/avc" is the H.264 MIME type. This throws if the device has no decoder for it.
        val codec = MediaCodec.createDecoderByType("video/avc")
        videoCapabilities = try {
            codec.codecInfo.getCapabilitiesForType("video/avc").videoCapabilities
        } finally {
            codec.release()
        }
        val heightRange = videoCapabilities.supportedHeights

        // Width and height limits are read separately. A maxWidth x maxHeight frame is not
        // guaranteed to be supported as a pair.
        maxHeight = heightRange.upper
        maxWidth = videoCapabilities.supportedWidths.upper
    }
}
