/*
 * Holds one caregiver entry parsed by Moshi, where each field has a default.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.core.webservice.parser.ForceIntToBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A container class for ambient care giver
 */
@JsonClass(generateAdapter = true)
class AmbientCareGiverItem {
    @Json(name = "email")
    var email: String = ""

    @Json(name = "loginId")
    var loginId: String = ""

    /**
     * This JSON key is capitalized, unlike the other keys in this class, and must match exactly.
     */
    @Json(name = "LoginName")
    var loginName: String = ""

    /**
     * Read through the ForceIntToBoolean qualifier instead of Moshi's plain Boolean adapter.
     */
    @ForceIntToBoolean
    @Json(name = "approved")
    var approved = false
}
