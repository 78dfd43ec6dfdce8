/*
 * Handles the outcome of one Nest properties request: a response is stored in the application and
 * then handed to the manager, and a failure is passed on to the manager's listeners.
 */
package nest.properties

import app.core2.AppHolder
import app.teldezo.MwsRequest
import teldezo.request.BaseSessionRequest
import app.network2.NetworkStateHelper
import app.mibelia.TellaDorCallbacks
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse

class NestPropertiesRequestListener(private val request: BaseSessionRequest<GetNestPropertiesResponse>,
                                    modelRequestListenerDelegate: TellaDorCallbacks,
                                    private val nestPropertiesManager: NestPropertiesManager) : MwsRequest<GetNestPropertiesResponse>(request, modelRequestListenerDelegate) {
    override fun onFinished() {
    }

    override fun handleFailure(throwable: Throwable) {
        // Listeners hear of a failure only when there is no network or the request was not cancelled.
        if(!NetworkStateHelper.hasNetwork(AppHolder().getAppInstance().context) || !isCancelled) {
            nestPropertiesManager.notifyListenersOfRequest(request)
        }
    }

    override fun onResponse(response: GetNestPropertiesResponse) {
        // The response is stored before the manager sees it, so the application holds a copy even
        // when the manager declines to cache it.
        AppHolder().getAppInstance().putResponse(response)
        nestPropertiesManager.onPropertiesReceived(response)
    }

}
