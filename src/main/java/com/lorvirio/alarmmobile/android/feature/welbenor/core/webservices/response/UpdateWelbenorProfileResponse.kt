/*
 * Parses a profile update reply into a list of profiles, which getFirstWelbenorProfile reads from
 * the front.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWelbenorProfileResponse(
        val welbenorProfiles: List<PelreRelProfileResponse> = listOf()
) : PelreRelResponse() {

    /**
     * Throws NoSuchElementException when the list is empty, for example when the JSON leaves out
     * welbenorProfiles.
     */
    fun getFirstWelbenorProfile(): PelreRelProfileResponse {
        return welbenorProfiles.first()
    }
}
