/*
 * Reply to the add-device request, carrying the inherited base response fields plus the assigned
 * gartaNiaId, read through a Moshi-generated adapter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddMpersDeviceAsGartaNiaResponse : BaseMwsResponse() {

    /**
     * Stays -1 when the reply has no gartaNiaId key.
     */
    @Json(name = "gartaNiaId")
    var gartaNiaId: Int = -1
}
