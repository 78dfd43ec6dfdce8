/*
 * Builds the three Discover request objects, creating a new instance on each call. Only the
 * load-more request takes arguments: the last article ID and the section ID, passed through
 * unchanged.
 */
package app.discover.presenter

import app.network.teldezo.TeldeZoRequestFactory
import app.discover.webservice.DiscoverDashboardRequest
import app.discover.webservice.GetMoreDiscoverContentRequest
import app.discover.webservice.GetUpsellShoppingCartRequest

class DiscoverRequestFactory : TeldeZoRequestFactory() {

    fun createMoreRequest(lastArticleId: String, sectionId: Int): GetMoreDiscoverContentRequest {
        return GetMoreDiscoverContentRequest(lastArticleId, sectionId)
    }

    fun createLoadRequest(): DiscoverDashboardRequest {
        return DiscoverDashboardRequest()
    }

    fun createRefreshRequest(): GetUpsellShoppingCartRequest {
        return GetUpsellShoppingCartRequest()
    }

}
