/*
 * Wraps the invitee in a request body and defers the place invitation call in a suspend lambda.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.GenerateInvitationRequest

fun InvitationRepository.generateInvitationCall(placeId: Int, invitee: String) = suspend {
    invitationApi.generateInvitation(placeId, GenerateInvitationRequest(invitee))
}
