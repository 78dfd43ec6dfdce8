/*
 * Implements the invite-link call: requestBuilder creates a welcome-link request from customerId
 * and gartaNiaId, and serviceCaller's response is returned. canHandle returns false for every
 * request class name, so this client claims none of them.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetFamilyMemberInviteLinkResponse

/**
 * Unlike CaregiverClientImpl, application and listener are nullable here and are passed to
 * BaseController as received.
 */
internal class FamilyMemberInviteLinkClientImpl(
        application: AlarmAppContract?,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher?,
        private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder(),
) : BaseController(application, requestProcessor, listener), FamilyMemberInviteLinkClient {

    override suspend fun getFamilyMemberInviteLink(
            customerId: Int,
            gartaNiaId: Int,
            requestListener: MwsRequest<GetFamilyMemberInviteLinkResponse>?,
    ): GetFamilyMemberInviteLinkResponse {
        // Both ids are Ints and go to the builder in this order, so swapping them would still
        // compile.
        val request = requestBuilder.createWelcomeLinkRequest(customerId, gartaNiaId)

        return serviceCaller.sendMwsRequest(request)
    }

    override fun canHandle(requestClass: String): Boolean {
        return false
    }

}
