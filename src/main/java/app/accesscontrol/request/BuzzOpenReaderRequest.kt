/*
 * Handles the reply to a buzz-open reader call. A non-blank urlToken without seamless login is
 * shown through the optional message sink and ends handling. Otherwise the shade facade calibrates
 * the stored device for the request's customer and origin.
 */
package app.accesscontrol.request

import accesscontrol2.MessageSink
import intercom.BaseIntercomRequest
import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse

class BuzzOpenReaderRequest(
    request: BaseIntercomRequest,
    modelRequestListenerDelegate: TellaDorCallbacks,
    private var deviceId: Int,
    private var comingFrom: String?,
    private val responseErrorCallback: MessageSink? = null
) : MwsRequest<BuzzOpenReaderResponse>(request, modelRequestListenerDelegate) {
    protected override fun onResponse(response: BuzzOpenReaderResponse) {
        response.urlToken
            ?.takeIf { !response.didSeamlesslyLogin && !it.isBlank() }
            ?.let {
                responseErrorCallback?.showMessage(it)
                // This returns even when no sink was supplied, so calibration is skipped whenever
                // the token condition holds.
                return
            }
        ShadeRepositoryFacade().calibrateShade(this.deviceId, customerId, this.comingFrom)
    }

    protected override fun onFinished() {
    }
}
