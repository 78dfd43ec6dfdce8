/*
 * Receives the results of loading stream and playback properties: either kind of properties on
 * success, an error without detail, and the failed request when there is no connection.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties
import teldezo.request.BaseSessionRequest

interface IStreamPropertyRepositoryListener{

    fun onStreamPropertiesLoaded(property: IStreamProperties)
    fun onPlaybackPropertiesLoaded(properties: CameraPlaybackProperties)
    fun onStreamPropertiesRequestError()
    fun <T : BaseSessionRequest<*>> onNoConnection(request: T)
}
