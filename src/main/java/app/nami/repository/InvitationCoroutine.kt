/*
 * Requests a new user invitation for a place through the data source and maps the response to
 * UserInvitation.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.invitation.InvitationResponse
import ai.nami.sdk.model.user.UserInvitation
import app.jobs.generateInvitationCall

internal suspend fun DataSourceHolder.invitationCoroutine(
    placeIndex: Int,
    code: String,
    name: String
) = dataSource.run {
    // The block is built from placeIndex and name, and callApi's result is converted by
    // toUserInvitation.
    callApi(
        block = generateInvitationCall(placeIndex, name)
    ).unwrapped(::toUserInvitation)
}

/**
 * Copies fields one to one, flattening the nested role into roleId and roleName.
 */
private fun toUserInvitation(r: InvitationResponse) = UserInvitation(
    code = r.code,
    name = r.name,
    placeId = r.placeId,
    placeName = r.placeName,
    roleId = r.role.id,
    roleName = r.role.name,
    state = r.state,
    inviteUrl = r.inviteUrl,
    expiresAt = r.expiresAt
)
