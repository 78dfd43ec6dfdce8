/*
 * Holds one time zone record: its identifier, alias names and country location.
 */
package ai.nami.timezone.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IANATimeZoneData(
    val id: String?,
    val aliases: List<String>?,
    val location: TimeZoneLocation?
)
