/*
 * Holds one room as read from a JSON object; every field is nullable, so a missing or null key
 * leaves that property null.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RoomRemote(
    val urn: String?,
    val id: Int?,
    val name: String?,
    @Json(name = "place_id") val placeId: Int?,
    @Json(name = "zone_id") val zoneId: Int?,
    @Json(name = "icon_id") val iconId: Int?,
    @Json(name = "external_id") val externalId: String?
)
