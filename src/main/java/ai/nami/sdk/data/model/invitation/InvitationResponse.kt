/*
 * Models one invitation to a place. Every property has a default, so a missing key yields zero, an
 * empty string or Role(), and four properties are typed nullable.
 */
package ai.nami.sdk.data.model.invitation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "place_id") val placeId: Int = 0,
    @Json(name = "place_name") val placeName: String? = "",
    @Json(name = "code") val code: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "role") val role: Role = Role(),
    @Json(name = "state") val state: String = "",
    @Json(name = "expires_at") val expiresAt: String? = "",
    @Json(name = "invite_url") val inviteUrl: String? = "",
    @Json(name = "place_icon_id") val placeIconId: Int? = 0,
)
