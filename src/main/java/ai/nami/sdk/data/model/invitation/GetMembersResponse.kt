/*
 * Models a member listing: users of a place plus invites, each defaulting to an empty list.
 */
package ai.nami.sdk.data.model.invitation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMembersResponse(
    @Json(name = "place_users") val placeUsers: List<Member> = emptyList(),
    val invites: List<InvitationResponse> = emptyList(),
)
