/*
 * Reads the AmbientGartaNiaStepsSummary key into ambientGartaNiaStepsSummary; the field starts as
 * a fresh default instance, so it stays non-null when the key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class GetAmbientGartaNiaStepsHistoryListResponse : BaseMwsResponse() {
    @Json(name = "AmbientGartaNiaStepsSummary")
    var ambientGartaNiaStepsSummary: AmbientGartaNiaStepsSummary = AmbientGartaNiaStepsSummary()
}
