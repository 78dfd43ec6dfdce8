/*
 * Wraps a session request for gate open/close and, once a response arrives, passes the gate ids,
 * desired state, customer id and origin string to ShadeRepositoryFacade.setShadesTilt; completion
 * does nothing further.
 */
package gates

import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.OpenCloseGatesResponse
import teldezo.request.BaseSessionRequest

class OpenCloseGatesRequest(
    request: BaseSessionRequest<OpenCloseGatesResponse>,
    modelRequestListenerDelegate: TellaDorCallbacks,
    private val gateIds: ArrayList<Int>,
    private val desiredState: Int,
    private val comingFrom: String,
) : MwsRequest<OpenCloseGatesResponse>(request, modelRequestListenerDelegate) {

    override fun onResponse(response: OpenCloseGatesResponse) {
        // The response body is not read, so any response triggers the same repository update.
        ShadeRepositoryFacade().setShadesTilt(gateIds, desiredState, getCustomerId(), comingFrom)
    }

    override fun onFinished() {
        //NOOP
    }
}
