/*
 * Holds the country code and country name for a time zone.
 */
package ai.nami.timezone.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeZoneLocation(
    val countryCode: String?,
    val countryName: String?
)
