/*
 * Moshi model for a room: every field is nullable except the two timestamps, which fall back to
 * empty strings when their keys are absent.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomRemote(
    val urn: String?,
    val id: Int?,
    val name: String?,
    @Json(name = "place_id") val placeId: Int?,
    @Json(name = "zone_id") val zoneId: Int?,
    @Json(name = "icon_id") val iconId: Int?,
    @Json(name = "external_id") val externalId: String?,
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "updated_at") val updatedAt: String = ""
)
