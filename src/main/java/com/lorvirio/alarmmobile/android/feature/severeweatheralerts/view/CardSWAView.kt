/*
 * Defines the calls a CardSWAPresenter makes on the dashboard card: clickability, showing or
 * hiding its icons and progress indicator (as CardSWALayout implements them), title and warning
 * text, and which confirmation dialog to open.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view

import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenter
import app.capability.MvpView

interface CardSWAView : MvpView<CardSWAPresenter> {
    fun setCardClickable(clickable: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun showPauseConfirmation()

    fun setTitleText(text: String)

    fun setWarningText(warningText: String)

    fun setStatusVisible(isVisible: Boolean)

    fun showSilenceConfirmation()

    fun showEnableConfirmation()

    fun setActionsVisible(isVisible: Boolean)
}
