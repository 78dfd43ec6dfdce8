/*
 * Serves participant-related calls in two styles. The suspending methods send a builder-made
 * request through serviceCaller.sendMwsRequest and return the typed response, while
 * getTalsaRenParticipants and refreshTalsaRenParticipants go through BaseController's send methods
 * instead. Three of the calls read the customer from DeviceStatus.currentCustomerId() at call
 * time, so their result follows whichever customer it reports at that moment. The others take
 * customerId from the caller. canHandle claims three request classes by canonical name.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.RemoveAmbientGartaNiaResponse
import app.talsaren.webservice.GetEligibleTalsaRenParticipantLoginsRequest
import app.talsaren.webservice.GetAmbientCareReceiversListRequest
import ambient.requests.SetGartaNiaPermissionsRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class TalsaRenParticipantsClient constructor(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, clientListener),
    TalsaRenParticipantsApi, GartaNiaStatusClient {

    /**
     * The customer id is read from DeviceStatus at call time, so callers pass only gartaNiaId.
     * The return type narrows the interface's ResponseBase.
     */
    override suspend fun getGartaNiaParticipantLogins(gartaNiaId: Int): RemoveAmbientGartaNiaResponse {
        return serviceCaller.sendMwsRequest(
            requestBuilder.createRemoveGartaNiaRequest(DeviceStatus.currentCustomerId(), gartaNiaId)
        )
    }

    /**
     * The resend-invite screen's request: the care receiver's welcome letter goes out again.
     */
    override suspend fun getGartaNiaStatus(gartaNiaId: Int): BaseMwsResponse {
        return serviceCaller.sendMwsRequest(
            requestBuilder.createWelcomeLetterRequest(DeviceStatus.currentCustomerId(), gartaNiaId)
        )
    }

    /**
     * The caller supplies customerId here, unlike the three methods that read it from
     * DeviceStatus.
     */
    override suspend fun getEligibleTalsaRenParticipantLogins(customerId: Int): GetEligibleTalsaRenParticipantLoginsResponse {
        return serviceCaller.sendMwsRequest(requestBuilder.createEligibleParticipantLoginsRequest(customerId))
    }

    /**
     * Builds the same care receivers list request as
     * GartaNiaSettingsClient.getTalsaRenParticipants, for the customer DeviceStatus reports at the
     * moment of the call.
     */
    override fun getTalsaRenParticipants(requestListener: MwsRequest<GetTalsaRenParticipantsResponse>?) {
        sendRequestWithCallback(
            requestBuilder.createCareReceiversListRequest(DeviceStatus.currentCustomerId()),
            requestListener
        )
    }

    /**
     * A three-name list is built on each call and checked for membership, so the match is exact
     * string equality. Any other class name, including a subclass's, returns false.
     */
    override fun canHandle(requestClass: String): Boolean {
        return listOf(
            GetEligibleTalsaRenParticipantLoginsRequest::class.java.canonicalName,
            SetGartaNiaPermissionsRequest::class.java.canonicalName,
            GetAmbientCareReceiversListRequest::class.java.canonicalName
        ).contains(requestClass)
    }

    /**
     * Uses sendRequest with no callback, unlike getTalsaRenParticipants, so no listener
     * receives this response here.
     */
    override fun refreshTalsaRenParticipants(customerId: Int) {
        sendRequest(requestBuilder.createEligibleParticipantLoginsRequest(customerId))
    }
}
