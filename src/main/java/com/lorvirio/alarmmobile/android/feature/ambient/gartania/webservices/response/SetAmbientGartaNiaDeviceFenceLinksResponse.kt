/*
 * Carries the affectedFences count returned after setting device fence links, which stays 0 when
 * the key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetAmbientGartaNiaDeviceFenceLinksResponse : BaseMwsResponse() {
    @Json(name = "affectedFences")
    var affectedFences = 0
}
