/*
 * Contract the presenter uses to drive the card: show or remove recommended items, open a web view
 * or the GalreNex screen, toggle the action buttons, and ask the host to hide the card.
 */
package com.lorvirio.alarmmobile.feature.galnolor.view

import com.lorvirio.alarmmobile.feature.galnolor.presenter.CardGalnoLorPresenter
import com.lorvirio.alarmmobile.model.galnolor.business.RecommendedItem
import app.dashboard.card.DashboardHostListener
import app.capability.MvpView

interface CardGalnoLorView :
    MvpView<CardGalnoLorPresenter>, DashboardHostListener {

    fun showRecommendations(receiverItems: List<RecommendedItem>)

    /**
     * Items are looked up by itemId, not by position.
     */
    fun removeItem(itemId: String)

    fun openWebView(webViewId: Int, itemId: String)

    fun openGalreNex()

    fun setSecondaryActionVisible(shouldShow: Boolean)

    fun setPrimaryActionVisible(shouldShow: Boolean)

    fun hideCardFromHost()
}
