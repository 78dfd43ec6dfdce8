/*
 * Finds the largest number of decoder instances the device supports for a MIME type, AVC by
 * default. The direct path creates the default decoder for the type, takes its codec info,
 * releases it and reads maxSupportedInstances from its capabilities. If that throws
 * IllegalArgumentException or IOException, the fallback scans every regular codec whose supported
 * types match the MIME type ignoring case. It skips codecs whose capabilities lookup throws and
 * returns the smallest maxSupportedInstances found, or 0 when nothing matches.
 */
package app.analytics4

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import app.util4.Logger2
import java.io.IOException

private fun collectCodecs(
    codecInfo: MediaCodecInfo,
    mimeType: String
): List<CodecCapacity> {
    return codecInfo.getMatchingMimetypes(mimeType)
        .mapNotNull { codecInfo.safeCodecCapabilities(it) }
        .map { CodecCapacity(codecInfo.name, it.maxSupportedInstances) }
}

private fun MediaCodecInfo.getMatchingMimetypes(mimeType: String): List<String> {
    return this.supportedTypes.filter { it.equals(mimeType, ignoreCase = true) }
}

private fun MediaCodecInfo.safeCodecCapabilities(mimeType: String): MediaCodecInfo.CodecCapabilities? {
    try {
        return this.getCapabilitiesForType(mimeType)
    } catch (e: IllegalArgumentException) {
        Logger2.logInfo("Failed to get capabilities for codec:${name} and mimeType:${mimeType}")
        return null
    }
}

private fun findBestCodec(mimeType: String): CodecCapacity {
    val mediaCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
    val capableCodecs = mediaCodecList.codecInfos
        .flatMap { collectCodecs(it, mimeType) }
        .ifEmpty { listOf(CodecCapacity("Fallback", 0)) }
    return pickLowestCapacity(capableCodecs)
}

private fun pickLowestCapacity(codecs: List<CodecCapacity>): CodecCapacity {
    var lowest = codecs[0]
    for (codecCapacity in codecs) {
        // The strict comparison keeps the first codec on ties; for capacities 16, 32, 16 the first
        // 16 is returned.
        if (codecCapacity.maxSuppInstances < lowest.maxSuppInstances) {
            lowest = codecCapacity
        }
    }
    return lowest
}

private fun findMaxInstancesFallback(mimeType: String): Int {
    val result = findBestCodec(mimeType)
    if (result.codecName == "Fallback") {
        Logger2.logDebug("Could not found any MediaCodecs for mimeType: $mimeType")
    } else {
        Logger2.logError("Falling back to manually found codec of type: ${result.codecName} with maxSupportedInstances: ${result.maxSuppInstances}")
    }
    return result.maxSuppInstances
}

fun getMaxSupportedInstances2(mimeType: String = MediaFormat.MIMETYPE_VIDEO_AVC): Int {
    return try {
        val mediaCodec = MediaCodec.createDecoderByType(mimeType)
        val codecInfo = mediaCodec.codecInfo
        mediaCodec.release()
        val capabilities = codecInfo.getCapabilitiesForType(mimeType)
        capabilities.maxSupportedInstances
    } catch (_: IllegalArgumentException) {
        Logger2.logError("Failed to retrieve codec capabilities for type: $mimeType")
        findMaxInstancesFallback(mimeType)
    } catch (_: IOException) {
        Logger2.logError("Failed to create Codec for name: $mimeType")
        findMaxInstancesFallback(mimeType)
    }
}
