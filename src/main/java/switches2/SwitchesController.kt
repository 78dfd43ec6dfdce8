/*
 * Implements SwitchesApi on BaseController by building requests from injectable factories and
 * sending them through the base controller. Setting status pairs an on/off request with a command
 * object built from it and sends them together as request and callback; fetching suspends on the
 * list request and returns its response directly. canHandle names the two request classes this
 * controller answers for.
 */
package switches2

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse

import app.torvavio.RequestClient

import app.controller.BaseController
import app.controller.ViewCallbacks

import app.core2.AlarmAppContract

import switches5.SwitchCommandFactory
import switches5.SwitchOnOffRequest
import switches5.SwitchRequestFactory
import switches5.SwitchesListRequest

@Suppress("MagicNumber")
class SwitchesController(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val switchesRequestProvider: SwitchRequestFactory = object : SwitchRequestFactory {},
    private val switchesRequestListenerProvider: SwitchCommandFactory = object : SwitchCommandFactory {},
    ) : BaseController(application, requestProcessor, listener), SwitchesApi {

    override fun setSwitchesStatus(clientId: Int, desiredStatus: Int, switchIDs: List<Int>) {
        val request = switchesRequestProvider.createOnOffRequest(clientId, switchIDs, desiredStatus)
        // Built from the same request and desired status, then used as that request's callback.
        val onOffListener = switchesRequestListenerProvider.createCommand(request, mAppNetworkInterface, desiredStatus)

        sendRequestWithCallback(request, onOffListener)
    }

    override suspend fun fetchSwitches(clientId: Int, suppressServerErrorMessage: Boolean, forceServerError: Boolean): GetSwitchesListResponse {
        val request = switchesRequestProvider.createSwitchesListRequest(
            clientId,
            suppressServerErrorMessage,
            forceServerError
        )

        return serviceCaller.sendMwsRequest(request)
    }

    // Matches by exact canonical name, so subclasses of these request types are not matched.
    override fun canHandle(requestClass: String): Boolean{
        return requestClass.equals(SwitchesListRequest::class.java.canonicalName)
                || requestClass.equals(SwitchOnOffRequest::class.java.canonicalName)
    }
}
