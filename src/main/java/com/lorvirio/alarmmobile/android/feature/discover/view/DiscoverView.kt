/*
 * Declares what a discover screen must support, tied to DiscoverPresenter through MvpView:
 * updating the cart count, showing articles, and opening an article or a specific item.
 */
package com.lorvirio.alarmmobile.android.feature.discover.view

import com.lorvirio.alarmmobile.android.feature.discover.presenter.DiscoverPresenter
import app.capability.MvpView

interface DiscoverView : MvpView<DiscoverPresenter> {

    fun updateCartCount(cartCount: Int)

    fun openArticle(articleId: Int)

    fun showArticles()

    fun openSpecificItem(specificId: String)
}
