/*
 * Describes a place and its zones, read from JSON keys that match the property names. None of the
 * properties has a default.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaceRemote(
    val urn: String?,
    val id: Int?,
    val name: String?,
    @Json(name = "zones") val zones: List<ZoneRemote>?,
)
