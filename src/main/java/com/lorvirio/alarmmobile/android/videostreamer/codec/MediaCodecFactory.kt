/*
 * Builds a video decoder from the input parameters and wraps it as a SynchronousMediaCodec. When a
 * software codec is requested, it lists decoders for the MIME type, drops the name the caller
 * wants skipped and takes the first one left; otherwise, or if none are left, it lets the system
 * pick by type. Any exception during creation becomes null, which the public method reports
 * through onExceptionWithNoRenderedFrames before returning null. On success it builds a
 * MediaFormat and hands codec, format, listener and surface to DefaultSynchronousMediaCodec.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import androidx.annotation.RequiresApi
import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

internal class MediaCodecFactory(
    private val videoCodecInputParameters: VideoCodecInputParameters,
    private val mediaCodecListener: MediaCodecListener
) {

    /**
     * Turns any exception thrown by the creation lambda into null, so callers have a single
     * failure case to check.
     */
    private fun createCodecSafe(codecCreation: () -> MediaCodec): MediaCodec? {
        return runCatching { codecCreation() }.getOrNull()
    }

    private fun createMediaCodec(
        codecNameToIgnore: String,
        isSoftwareCodec: Boolean,
        mimeType: String
    ): MediaCodec? {
        // No software codec requested, let the system decide
        if (!isSoftwareCodec) {
            return createCodecSafe { MediaCodec.createDecoderByType(mimeType) }
        }

        // isSoftwareOnly exists only from Android Q, so on older versions the candidates are every
        // decoder for the MIME type, hardware ones included.
        val softwareCodecs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getSoftwareCodecNamesByMime(mimeType)
        } else {
            getCodecNamesByMime(mimeType)
        }.filterNot { codecName ->
            // Skip the codec that the caller asked to ignore
            codecName.equals(codecNameToIgnore, ignoreCase = true)
        }

        // No software codecs left, let the system decide
        if (softwareCodecs.isEmpty()) {
            return createCodecSafe { MediaCodec.createDecoderByType(mimeType) }
        }

        // Takes the first candidate in MediaCodecList order.
        return createCodecSafe { MediaCodec.createByCodecName(softwareCodecs.first()) }
    }

    private fun createMediaFormat(): MediaFormat {
        val resolutionParameters = videoCodecInputParameters.resolutionParameters
        val videoQualityParameters = videoCodecInputParameters.videoQualityParameters

        return MediaFormat.createVideoFormat(
            videoCodecInputParameters.codecParameters.mimeType,
            resolutionParameters.width,
            resolutionParameters.height
        ).also {
            // The maximum input size is width times height in bytes, for example 1280*720 =
            // 921,600 for Default and 300*300 = 90,000 for Low.
            it.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, resolutionParameters.width * resolutionParameters.height)
            it.setInteger(MediaFormat.KEY_BIT_RATE, videoQualityParameters.bitRate)
            it.setInteger(MediaFormat.KEY_FRAME_RATE, videoQualityParameters.frameRate)
        }
    }

    @Suppress("NestedBlockDepth")
    private fun getCodecNamesByFilter(customFilter: (String, MediaCodecInfo) -> Boolean): List<String> {
        // Only the regular-playback codec list is queried.
        val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos

        // Each codec adds its name once for every supported type that passes the filter, and names
        // keep the list's order.
        return codecInfos.map { codecInfo ->
            codecInfo.supportedTypes.filter { supportedType ->
                customFilter(supportedType, codecInfo)
            }.map {
                codecInfo.name
            }
        }.flatten()
    }

    private fun getCodecNamesByMime(mimeType: String): List<String> {
        return getCodecNamesByFilter { supportedType, codecInfo ->
            mimeType.equals(supportedType, ignoreCase = true) && !codecInfo.isEncoder
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getSoftwareCodecNamesByMime(mimeType: String): List<String> {
        return getCodecNamesByFilter { supportedType, codecInfo ->
            mimeType.equals(supportedType, ignoreCase = true) && !codecInfo.isEncoder && codecInfo.isSoftwareOnly
        }
    }

    /**
     * The ignored name only removes a candidate from the software list. When a software codec is
     * not requested, the system picks by type and the name has no effect.
     */
    fun createSynchronousMediaCodec(codecNameToIgnore: String = ""): SynchronousMediaCodec? {
        val mediaCodec = createMediaCodec(
            codecNameToIgnore,
            videoCodecInputParameters.codecParameters.isSoftwareCodec,
            videoCodecInputParameters.codecParameters.mimeType
        )

        // A null codec here means the creation call threw, so the listener is told before null is
        // returned.
        if (mediaCodec == null) {
            AlarmVideoLogger.e("MediaCodec creation returned null this might be due to low memory, calling onExceptionWithNoRenderedFrames")

            mediaCodecListener.onExceptionWithNoRenderedFrames()
            return null
        }

        AlarmVideoLogger.d("Created MediaCodec with name: ${mediaCodec.name}")

        mediaCodec.isVideoSupported(
            videoCodecInputParameters.resolutionParameters.width,
            videoCodecInputParameters.resolutionParameters.height,
            videoCodecInputParameters.videoQualityParameters.frameRate,
            videoCodecInputParameters.videoQualityParameters.bitRate,
            videoCodecInputParameters.codecParameters.mimeType
        )

        // The vendor-parameter query is only available from Android S.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mediaCodec.logSupportedVendorParameters()
        } else {
            AlarmVideoLogger.d("Cannot log supportedVendorParameters because API version is too low")
        }

        // The format is built only after a codec has been created. The surface passed on here may
        // be null.
        return DefaultSynchronousMediaCodec(
            mediaCodecListener,
            mediaCodec,
            createMediaFormat(),
            videoCodecInputParameters.surface
        )
    }
}
