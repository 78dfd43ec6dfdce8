/*
 * Wraps the invitation accept request in a suspend lambda that runs only when invoked.
 */
package app.jobs

fun InvitationRepository.acceptInvitationCall(code: String) = suspend {
    invitationApi.acceptInvitation(code)
}
