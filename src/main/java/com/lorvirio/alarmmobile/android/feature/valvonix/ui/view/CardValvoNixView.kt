/*
 * Declares the calls the ValvoNix card presenter makes on its view. They cover refreshing and
 * hiding the card, setting the flags for the dismiss, transition and contact-support buttons,
 * several ways of showing a SystemReminderItem, and opening a URL. The interface binds to
 * CardValvoNixPresenter through MvpView and also receives dashboard host events.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.ui.view

import android.os.Bundle
import app.capability.MvpView
import app.dashboard.card.DashboardHostListener
import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenter
import reminder.model.SystemReminderItem

interface CardValvoNixView : MvpView<CardValvoNixPresenter>, DashboardHostListener {

    fun refreshCard2()
    fun handleExtraData(extraData: Bundle)
    /**
     * The last two flags default to false, so callers may pass only the first three.
     */
    fun setCardLayout(showDismissButton: Boolean, showTransitionButton: Boolean, enableTransitionButton: Boolean, showContactSupportButton: Boolean = false, isWaterMeterTestFailure: Boolean = false)
    fun hideCard2()
    fun showReminderDialog(systemReminderItem: SystemReminderItem)
    fun setText(systemReminderItem: SystemReminderItem)
    fun showReminderDetails(systemReminderItem: SystemReminderItem)
    fun openUrl(url: String)
    fun showTransitionReminder(systemReminderItem: SystemReminderItem)
}
