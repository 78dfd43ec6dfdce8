/*
 * Bundles everything the factory reads to choose, configure and attach a decoder. The surface is
 * nullable.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

import android.view.Surface

internal data class VideoCodecInputParameters(
    val codecParameters: CodecParameters,
    val resolutionParameters: ResolutionParameters,
    val videoQualityParameters: VideoQualityParameters,
    val surface: Surface?
)
