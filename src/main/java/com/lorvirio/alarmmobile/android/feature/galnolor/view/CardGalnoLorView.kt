package com.lorvirio.alarmmobile.android.feature.galnolor.view

import com.lorvirio.alarmmobile.android.feature.galnolor.businessobject.RecommendedItem
import com.lorvirio.alarmmobile.android.feature.galnolor.presenter.CardGalnoLorPresenter
import mvpview.ViewContextProvider

/**
 * Interface for Card Top Recommendation views
 */
interface CardGalnoLorView : ViewContextProvider<CardGalnoLorPresenter> {
    /**
     * Called with cached items when the view becomes ready, and with the items from each new
     * response.
     */
    fun showRecommendedItems(receiverItems: List<RecommendedItem>)
}
