/*
 * Drives the Discover screen by turning dashboard and cart web-service responses into a StateFlow
 * of DiscoverState and into calls on the view. Responses arrive through handleResponse and are
 * routed by type: a dashboard response refills the cached articleGroups list and publishes Success
 * or Empty, while a cart response updates the cart badge. onResume chooses between starting a
 * fresh feed load, republishing the cache, or parsing a dashboard response already held by the
 * host. Paging goes through the model, and article taps go straight to the view.
 */
package com.lorvirio.alarmmobile.android.feature.discover.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.discover.view.DiscoverView
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import com.lorvirio.alarmmobile.android.feature.discover.webservices.response.GetDiscoverDashboardResponse
import com.lorvirio.alarmmobile.android.feature.discover.webservices.response.GetUpsellShoppingCartResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.discover.presenter.DiscoverContract
import app.discover.presenter.DiscoverPresenter2 as DiscoverContractImpl
import app.discover.state.DiscoverState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.collections.immutable.toImmutableList as wrap
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import state.StateHolder
import app.feature.upsell.ViewUpsellOffersFeature
import app.webservice.coroutine.ResponseBase

class DiscoverPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<DiscoverView, DiscoverContract>(application, msaManager, requestProcessor), DiscoverPresenter {

    /**
     * Starts in Loading and stays there until a dashboard response is handled.
     */
    private val stateStore = StateHolder<DiscoverState>(DiscoverState.Loading)

    override val state: StateFlow<DiscoverState>
        get() = stateStore.state

    /**
     * Holds the groups from the last dashboard response that had articles; every stored group has
     * at least one article.
     */
    private var articleGroups = ArrayList<DiscoverArticleGroupItem>()

    private fun handleDashboardResponse(response: GetDiscoverDashboardResponse?) {
        val groupList = response?.articleGroupList
        // Null responses, null lists and lists where every group is empty all end in Empty; for
        // example, two groups that both have empty article lists give Empty.
        if (groupList != null && hasArticles(groupList)) {
            // Groups without articles are left out
            articleGroups.clear()
            articleGroups.addAll(groupList.filter { it.articleList.isNotEmpty() })
            // articleGroups is refilled on each response and kept, so onResume can reuse it
            // without parsing the response again.
            updateState { DiscoverState.Success(articleGroups.wrap()) }
        } else {
            updateState { DiscoverState.Empty }
        }
    }

    private fun handleCartResponse(response: GetUpsellShoppingCartResponse?) {
        // A missing or zero count leaves the cart item untouched, so it is never updated to show
        // zero.
        if (response != null && response.numberOfItemsInCart > 0) {
            view?.updateCartCount(response.numberOfItemsInCart)
        }
    }

    private fun hasArticles(discoverGroupList: List<DiscoverArticleGroupItem>): Boolean =
        discoverGroupList.any { it.articleList.isNotEmpty() }

    fun updateState(block: DiscoverState.() -> DiscoverState) {
        stateStore.update(block)
    }

    override fun showCart() {
        view?.showArticles()
    }

    override fun createComponent(): DiscoverContract {
        return DiscoverContractImpl(host, mRequestProcessor, this)
    }

    /**
     * Pages one section through the model; a null lastArticleId is sent as an empty string, and a
     * null model or null result gives null.
     */
    override suspend fun loadMoreContent(lastArticleId: String?, sectionId: Int): DiscoverArticleGroupItem? {
        return model
            ?.loadMoreArticles(lastArticleId.orEmpty(), sectionId)
            ?.articleGroupItem
    }

    override fun discoverArticleClicked(articleId: String, contentType: String) {
        // Upsell items whose id contains '-' open the offer detail page
        if (contentType == "Upsell" && articleId.contains('-')) {
            view?.openSpecificItem(articleId)
        } else {
            // Any other id is parsed as a number, so "42" opens article 42; an id that is not
            // numeric makes toInt throw NumberFormatException.
            view?.openArticle(articleId.toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        val myDiscoverResponse = host.getResponse(GetDiscoverDashboardResponse::class.java)

        // A feed refresh is requested only when the upsell offers feature passes validation.
        if (validate(ViewUpsellOffersFeature())) {
            model?.refreshFeed()
        }

        // With no stored dashboard response, the screen shows Loading and asks for the feed; the
        // reply later comes in through handleResponse.
        if (myDiscoverResponse == null) {
            updateState { DiscoverState.Loading }
            model?.loadFeed()
        } else if (articleGroups.isNotEmpty()) {
            updateState { DiscoverState.Success(articleGroups.wrap()) }
        } else {
            handleDashboardResponse(myDiscoverResponse)
        }
    }

    /**
     * Response types other than these two are ignored.
     */
    override fun <T : ResponseBase> handleResponse(response: T, extraData: Bundle?) {
        when (response) {
            is GetDiscoverDashboardResponse -> handleDashboardResponse(response)
            is GetUpsellShoppingCartResponse -> handleCartResponse(response)
        }
    }

}
