package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * gartaNiaId keeps its -1 default when the JSON lacks the key, so -1 means no ID.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class CreateMyTalsaRenProfileResponse : BaseMwsResponse() {
    /**
     * The ID of the care receiver whose profile was just created
     */
    @Json(name = "gartaNiaId")
    var gartaNiaId: Int = -1
}
