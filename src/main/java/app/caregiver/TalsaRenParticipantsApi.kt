package app.caregiver

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse

/**
 * Mixes suspending calls that return their response with calls that report through listeners or
 * send without one. getGartaNiaParticipantLogins is declared with ResponseBase, so
 * implementations may return a narrower type.
 */
interface TalsaRenParticipantsApi : ViewCallbacks {
    suspend fun getGartaNiaParticipantLogins(gartaNiaId: Int): ResponseBase

    suspend fun getEligibleTalsaRenParticipantLogins(customerId: Int): GetEligibleTalsaRenParticipantLoginsResponse

    fun getTalsaRenParticipants(requestListener: MwsRequest<GetTalsaRenParticipantsResponse>? = null)

    fun refreshTalsaRenParticipants(customerId: Int)
}
