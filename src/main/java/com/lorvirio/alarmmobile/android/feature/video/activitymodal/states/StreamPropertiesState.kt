package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties

/**
 * Class used to keep track of the available stream properties at any given moment in the Video Stream. There are four
 * available states, one for each relevant combination of streamProperties and playbackProperties.
 * ┌─────────────────┐
 * │NoProperties     │
 * └─────────────────┘
 * ┌───────────────────┐
 * │HasProperties      │
 * └───────────────────┘
 * ┌───────────────────────┐
 * │HasOnlyStreamProperties          │
 * └───────────────────────┘
 * ┌──────────────────────────┐
 * │HasOnlyPlaybackProperties       │
 * └──────────────────────────┘
 */
sealed class StreamPropertiesState constructor(
    val streamProperties: IStreamProperties? = null,
    val cameraPlaybackProperties: CameraPlaybackProperties? = null) {

    /**
     * Both properties keep their null defaults.
     */
    object NoProperties: StreamPropertiesState()

    /**
     * The base properties are set once at construction. HasOnlyStreamProperties leaves
     * cameraPlaybackProperties null, and HasOnlyPlaybackProperties leaves streamProperties null.
     */
    data class HasProperties(private var loadedStreamProperties: IStreamProperties, private var loadedPlaybackProperties: CameraPlaybackProperties): StreamPropertiesState(streamProperties = loadedStreamProperties, cameraPlaybackProperties = loadedPlaybackProperties)
    data class HasOnlyStreamProperties(private var loadedStreamProperties: IStreamProperties): StreamPropertiesState(streamProperties = loadedStreamProperties)
    data class HasOnlyPlaybackProperties(private var loadedPlaybackProperties: CameraPlaybackProperties): StreamPropertiesState(cameraPlaybackProperties = loadedPlaybackProperties)
}
