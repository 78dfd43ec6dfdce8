/*
 * Defines what a dashboard card view provides to EldaNixPresenter: switching among loading, error,
 * prompt, active, pending-alarm and check-in-due states, showing or hiding details and actions,
 * restoring state and starting location monitoring. Defaults let callers omit the check-in status
 * (NONE) and the loading flag (false).
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view

import android.os.Bundle
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.EldaNixPresenter
import app.dashboard.card.DashboardHostListener
import cyvelin.EldaNixView2
import app.notifications.ui.ClickListener
import app.safety.CheckInCardType
import app.pelrerel.ui.PelreRelNavigation
import ui.sheet.MessageDisplay

/**
 * View contract for the Welbenor dashboard card. It also takes clicks, messages, dashboard host
 * events and safety-button navigation.
 */
interface EldaNixView : MvpView<EldaNixPresenter>, ClickListener, MessageDisplay, DashboardHostListener, PelreRelNavigation {
    val cardLocationStateUpdateActions: EldaNixView2

    fun onCardRefresh()

    fun showActiveStateView(cardCheckInStatus: CheckInCardType = CheckInCardType.NONE)

    fun showCardLoading()

    fun showCardError()

    fun hideCardContent()

    fun showPendingWelbenorAlarmView(loading: Boolean = false)

    fun showCardPrompt()

    /**
     * extraData may be null, so implementations need a path with no saved state.
     */
    fun restoreCardState(extraData: Bundle?)

    fun isCardExpanded(): Boolean

    fun showCheckInResponseDue(checkInResponseDueByTime: String)

    fun showCardDetails()

    fun hideCardDetails()

    fun showCardActions()

    fun startCardLocationMonitor()
}
