/*
 * Maps a care receiver's permission and time zone JSON onto a data class, where each PascalCase
 * key is bound to a property through @Json. Missing keys fall back to empty strings, false or 0.0.
 * getTimeZone turns the stored zone id into a TimeZone.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.TimeZone

/**
 * generateAdapter = true makes Moshi codegen build the adapter at compile time instead of relying
 * on reflection.
 */
@JsonClass(generateAdapter = true)
data class AmbientGartaNiaPermissions(
    @Json(name = "AmbientPrimaryDeviceKey") var ambientPrimaryDeviceKey: String = "",
    @Json(name = "AmbientPrimaryDeviceDescription") var ambientPrimaryDeviceDescription: String = "",
    @Json(name = "HasAcceptedDataShare") var dataShareAccept: Boolean = false,
    @Json(name = "HasAcceptedGPS") var gpsAccept: Boolean = false,
    @Json(name = "HasAcceptedSteps") var stepsAccept: Boolean = false,
    @Json(name = "GPSPermission") var gpsPermission: Boolean = false,
    @Json(name = "StepsPermission") var stepsPermission: Boolean = false,
    @Json(name = "ZoneInfoTimeZone") var timeZoneString: String = "",
    @Json(name = "CurrentOffset") var currentOffSet: Double = 0.0
) {

    /**
     * TimeZone.getTimeZone returns GMT for an id it does not recognize rather than throwing, so a
     * bad value yields GMT silently.
     */
    fun getTimeZone(): TimeZone {
        // Resolves the time zone from its zone info id
        return TimeZone.getTimeZone(timeZoneString)
    }
}
