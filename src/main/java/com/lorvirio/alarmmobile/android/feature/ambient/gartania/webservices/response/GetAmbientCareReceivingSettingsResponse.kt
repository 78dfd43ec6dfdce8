/*
 * Holds the care-receiving settings reply: a permissions object and a caregiver list. Both start
 * as empty values, so a reply that lacks either key still leaves non-null fields.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetAmbientCareReceivingSettingsResponse : BaseMwsResponse() {
    @Json(name = "AmbientGartaNiaPermissions")
    var ambientGartaNiaPermissions = AmbientGartaNiaPermissions()

    @Json(name = "careGivers")
    var careGivers: List<AmbientCareGiverItem> = emptyList()
}
