/*
 * Implements BaaDataApi on top of BaseController. Each fetch asks BaaRequestBuilder for a request
 * object and hands it to the inherited send methods, attaching the caller's listener when one is
 * given. canHandle tells the controller machinery which request classes belong here, by canonical
 * class name. The request builder can be injected through the constructor, and the request client
 * defaults to a new SessionManager2.
 */
package app.baa.dashboard

import app.ambient.data2.SessionManager2
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.overlay2.RecurrenceFrequency
import app.torvavio.RequestClient
import garvodor.requests.BaaDashboardCardDataRequest
import garvodor.requests.BaaFeaturePageDataRequest
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDataResponse

class BaaDataServiceImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient = SessionManager2(),
    alarmListener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: BaaRequestBuilder = BaaRequestBuilder(),
) : BaseController(application, requestProcessor, alarmListener), BaaDataApi {

    override fun fetchFeaturePageData(
        ruleIdentifier: BaaCardGroupIdentifier,
        timeFrameType: RecurrenceFrequency,
        customerId: Int,
        requestListener: MwsRequest<BaaDataResponse>?,
    ) {
        // A non-null listener goes to sendRequestWithCallback with the built request; otherwise
        // the same request is sent with no callback.
        if (requestListener != null) {
            sendRequestWithCallback(
                requestBuilder.buildFeaturePageRequest(ruleIdentifier, timeFrameType, customerId),
                requestListener
            )
        } else {
            sendRequest(requestBuilder.buildFeaturePageRequest(ruleIdentifier, timeFrameType, customerId))
        }
    }

    /**
     * Returns true only for the canonical names of the two request classes built here; because
     * CardDataServiceImpl also claims BaaDashboardCardDataRequest, both controllers answer true
     * for that name.
     */
    override fun canHandle(requestClass: String) =
        requestClass in listOf(
            BaaFeaturePageDataRequest::class.java.canonicalName,
            BaaDashboardCardDataRequest::class.java.canonicalName
        )

    /**
     * Makes the same listener-or-not choice as fetchFeaturePageData, using the card data request.
     */
    override fun fetchBaaData(
        customerId: Int,
        requestListener: MwsRequest<BaaDashboardCardDataResponse>?,
    ) {
        if (requestListener != null) {
            sendRequestWithCallback(requestBuilder.buildCardDataRequest(customerId), requestListener)
        } else {
            sendRequest(requestBuilder.buildCardDataRequest(customerId))
        }
    }
}
