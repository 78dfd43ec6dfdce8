/*
 * View contract for a dashboard card: the presenter drives loading, retry, empty and card states
 * through it, and it also acts as a dashboard host listener.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.view

import android.os.Bundle
import app.capability.MvpView
import app.chart.CardGroup
import app.dashboard.card.DashboardHostListener
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter.CardGarvoDorPresenter

interface CardGarvoDorView : MvpView<CardGarvoDorPresenter>, DashboardHostListener {

    fun setUpdateMode(isOnUpdate: Boolean)
    fun showLoadingIndicator()
    fun showCards()
    fun hideCards()
    fun showNoCards()
    fun showRetry()
    fun clearCards()
    /**
     * Lets the presenter check whether cards are already shown.
     */
    fun hasCards(): Boolean
    /**
     * Called only with a bundle: the presenter skips the call when extraData is missing.
     */
    fun restoreState(extraData: Bundle)
    fun setCards(presentables: List<CardGroup>)
    fun setLoadingVisibility(visibility: Int)
}
