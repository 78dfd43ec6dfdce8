/*
 * Wraps the invitation decline request in a suspend lambda that runs only when invoked.
 */
package app.jobs

fun InvitationRepository.declineInvitationCall(code: String) = suspend {
    invitationApi.declineInvitation(code)
}
