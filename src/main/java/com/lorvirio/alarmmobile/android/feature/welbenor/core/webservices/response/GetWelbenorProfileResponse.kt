package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.WelbenorResponse
import com.squareup.moshi.JsonClass

/**
 * A missing welbenorProfiles key gives an empty list, never null.
 */
@JsonClass(generateAdapter = true)
data class GetWelbenorProfileResponse(val welbenorProfiles: List<WelbenorProfileResponse> = listOf()) : WelbenorResponse() {
    /**
     * Null when the list is empty.
     */
    fun getFirstProfile(): WelbenorProfileResponse? = welbenorProfiles.firstOrNull()
}
