/*
 * Declares what the Discover screen's presenter offers: a DiscoverState stream for the screen,
 * plus callbacks the view calls to page in more articles, react to a tapped article and open the
 * cart.
 */
package com.lorvirio.alarmmobile.android.feature.discover.presenter

import com.lorvirio.alarmmobile.android.feature.discover.view.DiscoverView
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import app.discover.presenter.DiscoverContract
import app.discover.state.DiscoverState
import app.mvp.BasePresenter
import state.StateProvider

interface DiscoverPresenter : BasePresenter<DiscoverView, DiscoverContract>, StateProvider<DiscoverState> {
    suspend fun loadMoreContent(lastArticleId: String?, sectionId: Int): DiscoverArticleGroupItem?

    fun discoverArticleClicked(articleId: String, contentType: String)

    fun showCart()
}
