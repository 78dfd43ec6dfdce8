/*
 * Callbacks that report stream properties and playback properties, or report a failure to load
 * them.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties
import teldezo.request.BaseSessionRequest

interface IStreamPropertiesListener {
    /**
     * Generic over the request type, so the implementer gets the failed request with its concrete
     * type.
     */
    fun <T: BaseSessionRequest<*>> onStreamPropertiesManagerNoConnection(request: T)
    fun onStreamPropertiesRequestError()
    fun onStreamPropertiesLoaded(streamProperties: IStreamProperties)
    /**
     * There are separate callbacks for the play, scrubber and settings cases, so each receiver
     * gets only the properties meant for it.
     */
    fun onPlayPlaybackPropertiesLoaded(playbackProperties: CameraPlaybackProperties)
    fun onScrubberPlaybackPropertiesLoaded(playbackProperties: CameraPlaybackProperties)
    fun onScrubberStreamPropertiesLoaded(streamProperties: IStreamProperties)
    fun onSettingsPlaybackPropertiesLoaded(playbackProperties: CameraPlaybackProperties)
}
