/*
 * Dashboard controller for access-control readers. The two non-suspending calls build an intercom
 * request, log an analytics event tagged with the title, and hand the request to the base
 * controller with a reader-specific callback request. The suspending calls pass straight through
 * to the injected reader API. Request-class support combines the delegate's answer with a
 * ReaderPollType name check, and canHandle reuses that same check.
 */
package app.accesscontrol.dashboard

import app.accesscontrol.api.AccessReaderApi
import app.accesscontrol.request.BuzzOpenReaderRequest
import app.accesscontrol.request.OpenCloseReaderRequest
import intercom.BaseIntercomRequest
import intercom.OpenCloseIntercomRequest
import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import app.util2.AnalyticsEvents
import app.webservice.coroutine.CoroutineResponse
import telrevo.request.ReaderPollType
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.OpenCloseReaderResponse

class DashboardAccessControl(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    viewMetricLocation: String? = null,
    private val accessControlClient: AccessReaderApi
) : BaseController(appNetworkInterface, requestProcessor, listener), AccessControlClient, AccessReaderApi  {
    /**
     * The optional view metric location becomes the title, which both analytics calls pass along;
     * it is null when the caller gives none.
     */
    init {
        title = viewMetricLocation
    }

    override fun openReader(customerId: Int, deviceId: Int) {
        val request = BaseIntercomRequest(customerId, deviceId)
        // True is logged here with the fixed value 3 in the slot where setReaderState logs false
        // and its desired state.
        AnalyticsEvents.trackAccessControl(true, 3, title)
        // The same request object is both sent and wrapped in the callback request, together with
        // the device id and the string "Dashboard".
        sendRequestWithCallback(request, BuzzOpenReaderRequest(request, mAppNetworkInterface, deviceId, "Dashboard"))
    }

    /**
     * Pass-through to the injected API with no analytics or callback request added.
     */
    override suspend fun openBuzzReader(customerId: Int, deviceId: Int): CoroutineResponse<BuzzOpenReaderResponse> {
        return accessControlClient.openBuzzReader(customerId, deviceId)
    }

    override fun setReaderState(customerId: Int, deviceId: Int, desiredState: Int) {
        // OpenCloseIntercomRequest takes a list, so the single reader goes in a one-element list.
        val deviceIds = arrayListOf(deviceId)
        val readerStateRequest = OpenCloseIntercomRequest(customerId, deviceIds, desiredState, true)
        // The requested state is logged before sending, so it is recorded even if the request
        // later fails.
        AnalyticsEvents.trackAccessControl(false, desiredState, title)
        sendRequestWithCallback(
            readerStateRequest,
            OpenCloseReaderRequest(readerStateRequest, mAppNetworkInterface, desiredState, "Dashboard"))
    }

    /**
     * Also matches any class name that merely starts with ReaderPollType's canonical name, so
     * suffixed or nested names of that type count too.
     */
    override fun supportsRequestClass(requestClass: String): Boolean {
        return accessControlClient.supportsRequestClass(requestClass) ||
                requestClass.startsWith(ReaderPollType::class.java.canonicalName)
    }

    /**
     * Routing uses exactly the same rule as supportsRequestClass.
     */
    override fun canHandle(className: String): Boolean = supportsRequestClass(className)

    override suspend fun openCloseReader(customerId: Int, deviceId: Int, desiredState: Int): CoroutineResponse<OpenCloseReaderResponse> {
        return accessControlClient.openCloseReader(customerId, deviceId, desiredState)
    }
}
