/*
 * Wraps the list of time zone records that arrives as one response.
 */
package ai.nami.timezone.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IANATimeZoneResponse(
    val zones: List<IANATimeZoneData>?
)
