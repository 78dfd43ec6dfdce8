/*
 * Fetches notification subscribers for one customer. The request comes from the
 * TalsaRenRequestBuilder and goes to BaseController's sendRequestWithCallback together with the
 * optional listener. canHandle claims the same request class that the builder produces, matched by
 * canonical name.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenNotificationSubscribersResponse
import app.talsaren.webservice.GetTalsaRenNotificationSubscribersRequest

class NotificationSubscribersClient constructor(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, clientListener),
    NotificationSubscribersApi {

    /**
     * Claims only GetTalsaRenNotificationSubscribersRequest, compared by canonical name.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == GetTalsaRenNotificationSubscribersRequest::class.java.canonicalName
    }

    override fun getTalsaRenNotificationSubscribers(
        customerId: Int,
        requestListener: MwsRequest<GetTalsaRenNotificationSubscribersResponse>?
    ) {
        // The customerId passes through unchanged. A null requestListener is handed on as is, so
        // what happens to the response then rests on sendRequestWithCallback.
        sendRequestWithCallback(
            requestBuilder.createNotificationSubscribersRequest(customerId), requestListener
        )
    }
}
