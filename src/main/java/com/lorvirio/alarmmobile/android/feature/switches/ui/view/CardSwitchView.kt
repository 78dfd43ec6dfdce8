/*
 * Declares the view side of a dashboard switches card: its presenter pushes the whole list, single
 * updates by index, loading, empty, retry and message states, and a Bundle of extras to apply.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.view

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.switches.presenter.CardSwitchPresenter
import app.dashboard.card.DashboardHostListener
import app.capability.MvpView
import app.switches.presentation.SwitchItemPresentable
import app.ui.UiText

interface CardSwitchView : MvpView<CardSwitchPresenter>, DashboardHostListener {
    fun showSwitches(switchesList: List<SwitchItemPresentable>)
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun showMessage(phrase: UiText)
    fun updateSwitch(updatedIndex: Int, switchItem: SwitchItemPresentable)
    fun showRetry()
    fun hideContent()
    fun applyIncrementalBundle(incrementalBundleTag: Bundle)
}
