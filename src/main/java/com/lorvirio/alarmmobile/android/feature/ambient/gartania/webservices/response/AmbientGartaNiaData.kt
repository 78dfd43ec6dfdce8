/*
 * Carries a device's registration status, its id and its permissions inside a BaseMwsResponse. Its
 * JSON adapter sets these fields only when their keys are present, so an absent key leaves 0 or an
 * empty permissions object.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AmbientGartaNiaData : BaseMwsResponse() {
    @Json(name = "AmbientGartaNiaDeviceRegistrationStatus")
    var deviceRegistrationStatus = 0

    @Json(name = "AmbientGartaNiaId")
    var ambientGartaNiaId = 0

    @Json(name = "AmbientGartaNiaPermissions")
    var ambientGartaNiaPermissions:AmbientGartaNiaPermissions = AmbientGartaNiaPermissions()
}
