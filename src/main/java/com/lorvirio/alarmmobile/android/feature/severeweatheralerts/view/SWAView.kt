/*
 * Lists what SWAPresenter may ask of the alert detail screen: button labels, visibility and
 * clickability, the alert, status and range text, and which confirmation dialog to open.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view

import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.SWAPresenter
import app.capability.MvpView

interface SWAView : MvpView<SWAPresenter> {
    fun showPrimaryButton(buttonLabel: String)

    fun hideInfoPanel()

    fun setPrimaryButtonClickable(isClickable: Boolean)

    fun setAlertText(
        alertTitle: String,
        alertDescription: String,
    )

    fun hideStatusText()

    fun showSecondaryButton(buttonLabel: String)

    fun setStatusText(statusText: String)

    fun setRangeText(rangeText: String)

    fun hideSecondaryButton()

    fun showActionButton(buttonLabel: String)

    fun onBackRequested()

    fun onCloseRequested()

    fun showTertiaryButton(buttonLabel: String)

    fun hideRangeText()

    fun setActionButtonClickable(isClickable: Boolean)

    /**
     * SWAFragment answers a confirmed four-hour silence with SNOOZE, the same command it sends for
     * a confirmed pause.
     */
    fun showFourHourSilenceConfirmation()

    fun showPauseConfirmation()

    fun setActionButtonLabel(buttonLabel: String)

    fun showSilenceConfirmation()

    fun showEnableConfirmation()
}
