/*
 * Playback speed option with a numeric speed, the text placed in URLs, and a private stream name
 * that still counts in data-class equality.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

data class SupportedPlaybackSpeedV2(
    val speed: Int,
    val speedRepresentation: String,
    private val streamName: String
)
