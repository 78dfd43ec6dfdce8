/*
 * Profile list, defaulting to empty when the key is absent.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPelreRelProfileResponse(val welbenorProfiles: List<PelreRelProfileResponse> = emptyList()) :
    PelreRelResponse() {
    /**
     * Throws NoSuchElementException if the list is empty.
     */
    val firstProfile: PelreRelProfileResponse
        get() = welbenorProfiles.first()
}
