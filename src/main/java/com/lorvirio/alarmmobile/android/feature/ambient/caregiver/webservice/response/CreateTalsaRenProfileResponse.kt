package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class CreateTalsaRenProfileResponse : BaseMwsResponse() {
    /**
     * gartaNiaId stays -1 when the JSON omits it, so treat -1 as no ID.
     */
    @Json(name = "gartaNiaId")
    var gartaNiaId: Int = -1
}
