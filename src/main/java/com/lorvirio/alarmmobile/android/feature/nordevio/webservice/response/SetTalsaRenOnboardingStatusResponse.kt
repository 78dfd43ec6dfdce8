/*
 * Moshi-parsed response for setting an onboarding status; it reads the JSON key isOnboarded into
 * an integer that stays 0 when absent.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class SetTalsaRenOnboardingStatusResponse : BaseMwsResponse() {
    @Json(name = "isOnboarded") var onboardingStatus: Int = 0
}
