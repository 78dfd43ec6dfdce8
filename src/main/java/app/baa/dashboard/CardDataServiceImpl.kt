/*
 * Implements CardDataApi as a BaseController. fetchCardData builds a card data request through
 * CardDataRequestFactory, passes both error flags along, and sends the request with or without the
 * caller's listener. canHandle claims only the BaaDashboardCardDataRequest class name.
 */
package app.baa.dashboard

import app.ambient.data2.SessionManager2
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import garvodor.requests.BaaDashboardCardDataRequest
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse

class CardDataServiceImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient = SessionManager2(),
    alarmListener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: CardDataRequestFactory = CardDataRequestFactory(),
) : BaseController(application, requestProcessor, alarmListener), CardDataApi {

    override fun fetchCardData(
        customerId: Int,
        requestListener: MwsRequest<BaaDashboardCardDataResponse>?,
        suppressServerErrorMessage: Boolean,
        forceCardServerError: Boolean,
    ) {
        // forceCardServerError reaches the request as forceServerError; when a listener is
        // present, it is attached via sendRequestWithCallback.
        if (requestListener != null) {
            sendRequestWithCallback(requestBuilder.createCardDataRequest(customerId, suppressServerErrorMessage, forceCardServerError), requestListener)
        } else {
            sendRequest(requestBuilder.createCardDataRequest(customerId, suppressServerErrorMessage, forceCardServerError))
        }
    }

    /**
     * Requires an exact match on a single canonical class name.
     */
    override fun canHandle(requestClass: String) =
        BaaDashboardCardDataRequest::class.java.canonicalName == requestClass

}
