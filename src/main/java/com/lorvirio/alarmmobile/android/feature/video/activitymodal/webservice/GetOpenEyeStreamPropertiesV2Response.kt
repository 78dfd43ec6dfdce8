/*
 * Holds the stream properties, which the JSON delivers under the key "OespStreamEndpoint" rather
 * than the property's name. They are read as a required, non-null data model by a Moshi-generated
 * adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model.OpenEyeStreamPropertiesDataModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top level [BaseMwsResponse], wrapping [OpenEyeStreamPropertiesDataModel]
 * properties.
 */
@JsonClass(generateAdapter = true)
data class GetOpenEyeStreamPropertiesV2Response(
    @Json(name = "OespStreamEndpoint") val openEyeStreamProperties: OpenEyeStreamPropertiesDataModel
) : BaseMwsResponse() {

    /**
     * Returns false for every instance, whatever endpoint data was parsed.
     */
    override fun isDataResponse(): Boolean = false
}
