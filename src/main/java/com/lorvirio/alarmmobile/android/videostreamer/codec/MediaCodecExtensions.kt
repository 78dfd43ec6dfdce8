/*
 * Extension functions on MediaCodec: one logs the codec's vendor parameters in debug builds, and
 * the other checks whether the codec can handle a given video size, frame rate and bitrate for a
 * MIME type.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

import android.media.MediaCodec

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

/**
 * Does nothing unless debug logging is on; an IllegalStateException from the codec is caught and
 * logged as a warning instead of propagating.
 */
fun MediaCodec.logSupportedVendorParameters() {
    try {
        if (AlarmVideoLogger.isDebug()) {
            val specialParameters = supportedVendorParameters

            if (!specialParameters.isEmpty()) {
                AlarmVideoLogger.d("Supported vendor parameters")
                // Null and empty parameter names are skipped; a missing descriptor is logged with
                // null name and type.
                for (parameter in specialParameters.filterNotNull().filter { it.isNotEmpty() }) {
                    val descriptor = getParameterDescriptor(parameter)
                    AlarmVideoLogger.d("Parameter Name: ${descriptor?.name} Parameter Type: ${descriptor?.type}")
                }
            }
        }
    } catch (e: IllegalStateException) {
        AlarmVideoLogger.w("Caught IllegalStateException in MediaCodecExtensions.logSupportedVendorParameters")
    }
}

/**
 * Returns false when the size and frame rate together are unsupported, when the bitrate is outside
 * the codec's range, or when the codec throws IllegalStateException.
 */
fun MediaCodec.isVideoSupported(
    width: Int, height: Int, frameRate: Int, bitRate: Int, mimeType: String
): Boolean {
    try {
        val videoCapabilities = this.codecInfo.getCapabilitiesForType(mimeType).videoCapabilities
        // Size and frame rate are checked as a pair, since a codec may support a size only at
        // lower rates.
        if (!videoCapabilities.areSizeAndRateSupported(width, height, frameRate.toDouble())) {
            AlarmVideoLogger.w("Video size (width: $width height: $height) and frame rate $frameRate are not supported")
            return false
        }

        if (!videoCapabilities.bitrateRange.contains(bitRate)) {
            AlarmVideoLogger.w("Video bitrate $bitRate is not supported")
            return false
        }

        return true
    } catch (e: IllegalStateException) {
        AlarmVideoLogger.w("Caught IllegalStateException in MediaCodecExtensions.isVideoSupported")
        return false
    }
}
