/*
 * Presenter for the Discover feed. Each operation gets a new request from DiscoverRequestFactory.
 * The initial load and refresh hand their request, with one built by the factory's createRequest,
 * to the base controller's runWithCallback. Loading more articles instead sends its request
 * straight through serviceCaller and returns the response to the suspending caller. canHandle
 * accepts only the canonical names of the three request types this class creates.
 */
package app.discover.presenter

import com.lorvirio.alarmmobile.android.feature.discover.webservices.response.GetMoreDiscoverContentResponse
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.discover.webservice.DiscoverDashboardRequest
import app.discover.webservice.GetMoreDiscoverContentRequest
import app.discover.webservice.GetUpsellShoppingCartRequest

class DiscoverPresenter2(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), DiscoverContract {

    private val requestFactory = DiscoverRequestFactory()

    override fun loadFeed() {
        val dashboardRequest: DiscoverDashboardRequest = requestFactory.createLoadRequest()
        runWithCallback(
            dashboardRequest,
            requestFactory.createRequest(dashboardRequest, mAppNetworkInterface)
        )
    }

    /**
     * Matches on canonical class name. A request type added to the factory must also be listed
     * here, or this method returns false for it.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == DiscoverDashboardRequest::class.java.canonicalName ||
                requestClass == GetMoreDiscoverContentRequest::class.java.canonicalName ||
                requestClass == GetUpsellShoppingCartRequest::class.java.canonicalName
    }

    /**
     * Refresh sends the upsell shopping-cart request, not the dashboard request that loadFeed
     * sends.
     */
    override fun refreshFeed() {
        val getUpsellShoppingCartRequest: GetUpsellShoppingCartRequest =
            requestFactory.createRefreshRequest()
        runWithCallback(
            getUpsellShoppingCartRequest,
            requestFactory.createRequest(getUpsellShoppingCartRequest, mAppNetworkInterface)
        )
    }

    /**
     * Unlike loadFeed and refreshFeed, this skips runWithCallback and returns whatever
     * sendTeldeZoRequest yields, null included, directly to the coroutine.
     */
    override suspend fun loadMoreArticles(
        lastArticleId: String,
        sectionId: Int
    ): GetMoreDiscoverContentResponse? {
        val dashboardRequest: GetMoreDiscoverContentRequest =
            requestFactory.createMoreRequest(
                lastArticleId = lastArticleId,
                sectionId = sectionId
            )
        return serviceCaller.sendTeldeZoRequest(dashboardRequest)
    }

}
