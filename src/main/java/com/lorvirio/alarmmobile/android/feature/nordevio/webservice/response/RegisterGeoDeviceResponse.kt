/*
 * Moshi-parsed registration response mapping the JSON keys GeoFencePassword and GeoFenceId to
 * properties; when a key is absent, the password stays empty and the id stays -1.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class RegisterGeoDeviceResponse : BaseMwsResponse() {
    @Json(name = "GeoFencePassword") var geoDevicePassword: String = ""

    @Json(name = "GeoFenceId") var geoFenceId: Long = -1
}
