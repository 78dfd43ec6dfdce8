/*
 * Handles the reply to an open/close reader call. When login was not seamless, a non-blank
 * urlToken is shown through the optional message sink. Any returned ids are then passed to the
 * shade facade with the desired state, customer and origin. The facade is a constructor parameter,
 * so another instance can be supplied.
 */
package app.accesscontrol.request

import accesscontrol2.MessageSink
import intercom.BaseIntercomRequest
import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.OpenCloseReaderResponse
import teldezo.request.BaseSessionRequest

open class OpenCloseReaderRequest constructor(
    request: BaseSessionRequest<OpenCloseReaderResponse>,
    modelRequestListenerDelegate: TellaDorCallbacks,
    private val desiredState: Int,
    private val comingFrom: String,
    private val alarmUberPollingManager: ShadeRepositoryFacade = ShadeRepositoryFacade(),
    private val responseErrorCallback: MessageSink? = null
) : MwsRequest<OpenCloseReaderResponse>(request, modelRequestListenerDelegate) {
    protected override fun onResponse(response: OpenCloseReaderResponse) {
        val urlToken = response.urlToken
        if( urlToken != null) {
            // Unlike the buzz request, showing the message does not stop processing, and the ids
            // below are still applied.
            if( !response.didSeamlesslyLogin && !urlToken.isBlank()) {
                responseErrorCallback?.showMessage(urlToken)
            }
        }

        // An empty id list makes no facade call at all.
        if (!response.ids.isEmpty()) {
            this.alarmUberPollingManager.setShadesState(
                response.ids, this.desiredState, this.customerId, this.comingFrom
            )
        }
    }

    protected override fun onFinished() {
    }
}
