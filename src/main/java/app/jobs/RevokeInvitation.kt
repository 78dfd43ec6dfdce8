/*
 * Passes the invitation id and token unchanged to the repository's invitationApi.revokeInvitation.
 */
package app.jobs

suspend fun InvitationRepository.revokeInvitation(invitationId: Int, token: String) =
    invitationApi.revokeInvitation(invitationId, token)
