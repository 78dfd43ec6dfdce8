package com.lorvirio.alarmmobile.android.feature.globalpresence.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.globalpresence.presenter.CardGlobalPresencePresenter

/**
 * Contract the card presenter drives: one presence state at a time, plus the loading, error and
 * empty states.
 */
interface CardGlobalPresenceView : MvpView<CardGlobalPresencePresenter> {
    fun setCardToHome()
    fun setCardToAway()
    fun setCardToSleep()
    fun setCardToUnknown()
    fun setCardToLoading()
    fun showError()
    /** Opens the presence state settings screen. */
    fun openStateSettings()
    /** A presence refresh has started. */
    fun onCardRefresh()
    /** The presence state has loaded. */
    fun onDetailsClick()
    fun hideLoading() {}
    fun showEmptyState() {}
}
