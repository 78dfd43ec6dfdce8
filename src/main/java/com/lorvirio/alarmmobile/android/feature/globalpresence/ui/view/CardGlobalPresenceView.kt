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
    fun hideLoading() {}
    fun showEmptyState() {}
}
