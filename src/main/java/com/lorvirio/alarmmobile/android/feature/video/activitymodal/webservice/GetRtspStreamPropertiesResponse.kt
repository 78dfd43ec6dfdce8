/*
 * Holds the required "RtspStreamProperties" JSON object as a non-null data model, read by a
 * Moshi-generated adapter. As a data class, equality follows that single field.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model.RtspStreamPropertiesDataModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top level [BaseMwsResponse], wrapping [RtspStreamPropertiesDataModel]
 * properties.
 */
@JsonClass(generateAdapter = true)
data class GetRtspStreamPropertiesResponse(
    @Json(name = "RtspStreamProperties") val rtspStreamProperties: RtspStreamPropertiesDataModel
) : BaseMwsResponse() {

    /**
     * Returns false for every instance, independent of the parsed properties.
     */
    override fun isDataResponse(): Boolean = false
}
