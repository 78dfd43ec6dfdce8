/*
 * When this request succeeds, it asks for a shade to be identified for the device, the request's
 * customer and the origin string. It does not read the response body and does nothing on finish.
 */
package app.buzz

import intercom.BaseIntercomRequest as ElnoRelReaderRequest
import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse

class BuzzOpenReaderRequest(
    request: ElnoRelReaderRequest,
    modelRequestListenerDelegate: TellaDorCallbacks,
    private val deviceId: Int,
    private val comingFrom: String
) : MwsRequest<BuzzOpenReaderResponse>(
    request, modelRequestListenerDelegate
) {
    override fun onResponse(response: BuzzOpenReaderResponse) {
        ShadeRepositoryFacade().identifyShade(deviceId, customerId, comingFrom)
    }

    override fun onFinished() {
    }
}
