/*
 * Flattens a members response into place users and pending invitations, splitting each role into
 * separate id and name fields.
 */
package app.mapper

import ai.nami.sdk.data.model.invitation.GetMembersResponse
import ai.nami.sdk.model.user.MembershipResponse
import ai.nami.sdk.model.user.PlaceUser
import ai.nami.sdk.model.user.UserInvitation

fun GetMembersResponse.toMembershipResponse(): MembershipResponse {
  return MembershipResponse(
      users = placeUsers.map {
        // urn is always an empty string and name is filled from the username.
        PlaceUser(
            id = it.id,
            userId = it.userId,
            name = it.username,
            urn = "",
            roleId = it.role.id,
            roleName = it.role.name,
            iconId = it.iconId,
            themeId = it.themeId,
            placeId = it.placeId
        )
      },
      invites = invites.map {
        // Invitations keep their own name and place name; only the role is split.
        UserInvitation(
            code = it.code,
            name = it.name,
            placeId = it.placeId,
            placeName = it.placeName,
            roleId = it.role.id,
            roleName = it.role.name,
            state = it.state,
            inviteUrl = it.inviteUrl,
            expiresAt = it.expiresAt
        )
      }
  )
}
