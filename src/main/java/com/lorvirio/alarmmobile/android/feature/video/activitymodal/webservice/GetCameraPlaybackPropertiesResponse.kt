/*
 * Holds the response's single "CameraPlaybackProperties" JSON object as a non-null data model,
 * read through a Moshi-generated adapter. If that key is absent or null, the adapter fails instead
 * of building the object.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model.CameraPlaybackPropertiesDataModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top level [BaseMwsResponse], wrapping [CameraPlaybackPropertiesDataModel]
 * properties.
 */
@JsonClass(generateAdapter = true)
data class GetCameraPlaybackPropertiesResponse(
    @Json(name = "CameraPlaybackProperties") val cameraPlaybackProperties: CameraPlaybackPropertiesDataModel
) : BaseMwsResponse() {

    /**
     * Returns false for every instance, whatever the parsed properties contain.
     */
    override fun isDataResponse(): Boolean = false
}
