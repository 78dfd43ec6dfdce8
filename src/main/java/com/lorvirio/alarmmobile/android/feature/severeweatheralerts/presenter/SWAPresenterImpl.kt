/*
 * Drives the full-screen severe weather alert. It binds GetWelleTroAlertResponse data to alert
 * text, status text, validity range and buttons, and handles the MivoFenResponse results of
 * silence commands. onStart replays the host's cached alert response, and each new result passes
 * through showResultWithState to the same handleResponse. sendCommand closes the screen and
 * disables the buttons before sending through the SilenceRequestApi component; a seamless silence
 * response updates swaData, redraws and enables them again. swaData must have been set by an alert
 * response before a silence response or either button method runs.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter

import app.alerts.SWAFragmentStrings
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.PanelStatus
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.WelleTroAlertData
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view.SWAView
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.GetWelleTroAlertResponse
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.util4.Logger2
import app.permissions.gates.AlertPermission
import app.torvavio.RequestClient
import welletro.alerts.MivoFenHelper
import app.fennora.SilenceRequestApi
import app.fennora.SilenceRequestImpl
import mivofen.SilenceCommand
import app.ambient.data.SystemGroupStore
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class SWAPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val swaFragmentStrings: SWAFragmentStrings,
) : AlarmPresenterImpl<SWAView, SilenceRequestApi>(
        application,
        msaManager,
        requestProcessor,
    ),
    SWAPresenter {
    /**
     * Created by createDateFormatter on first access and reused for formatting, time checks and
     * command tracking.
     */
    private val dateFormatter: MivoFenHelper by lazy { createDateFormatter() }
    /**
     * Set only by handleSwaResponse. handleSilenceResponse, updateSnoozeButton and
     * updateSilenceButton read it and throw if it was never set.
     */
    private lateinit var swaData: WelleTroAlertData

    /**
     * Renders the date with both time and day and inserts it as the format string's only argument.
     */
    private fun formatSingleDate(
        stringFormat: String,
        dateString: String,
    ): String =
        String.Companion.format(
            stringFormat,
            dateFormatter.apply(dateString, "h:mm a MM/dd/yyyy", validator),
        )

    private fun showValidityDates(
        validFrom: String,
        validUntil: String,
    ) {
        view?.apply {
            // An empty validFrom hides the range. An empty validUntil gives the issued text with
            // one date. Otherwise the start-to-end text gets both dates, start first.
            if (validFrom.isNotEmpty()) {
                if (validUntil.isEmpty()) {
                    setRangeText(
                        String.format(
                            swaFragmentStrings.issuedOn,
                            dateFormatter.apply(
                                validFrom,
                                "h:mm a MM/dd/yyyy",
                                validator,
                            ),
                        ),
                    )
                } else {
                    setRangeText(
                        String.format(
                            swaFragmentStrings.alertStartToEnd,
                            dateFormatter.apply(
                                validFrom,
                                "h:mm a MM/dd/yyyy",
                                validator,
                            ),
                            dateFormatter.apply(
                                validUntil,
                                "h:mm a MM/dd/yyyy",
                                validator,
                            ),
                        ),
                    )
                }
            } else {
                hideRangeText()
            }
        }
    }

    override fun <T : ResponseBase?> showResultWithState(
        response: T,
        extraData: Bundle?,
    ) {
        // Lets the base class process the response before this screen binds it.
        super.onResponse<T>(response, extraData)
        handleResponse(response)
    }

    private fun <T : ResponseBase?> handleResponse(response: T) {
        // The two checks are independent, and each logs a verbose message when its own condition
        // fails.
        if (response is GetWelleTroAlertResponse &&
            response.didSeamlesslyLogin
        ) {
            handleSwaResponse(response)
        } else {
            Logger2.logVerbose("error with cached GetWelleTroAlertResponse")
        }
        if (response is MivoFenResponse && response.didSeamlesslyLogin) {
            handleSilenceResponse(response)
        } else {
            Logger2.logVerbose("error with cached MivoFenResponse")
        }
    }

    private fun handleSwaResponse(response: GetWelleTroAlertResponse) {
        swaData = response.welleTroAlertData
        bindSwaData(swaData)
    }

    /**
     * Sets the alert text, then the status, the range and the buttons. It runs on every seamless
     * alert response and after every seamless silence response.
     */
    private fun bindSwaData(swaData: WelleTroAlertData) {
        view?.setAlertText(swaData.alertInfo.title, swaData.alertInfo.description)

        showPanelStatus(swaData.panelStatus, swaData.alertInfo.silencedUntil)
        showValidityDates(swaData.alertInfo.validFrom, swaData.alertInfo.validUntil)
        showButtons(swaData)
    }

    private fun handleSilenceResponse(response: MivoFenResponse) {
        // Merges the silence result into swaData through the helper before redrawing.
        dateFormatter.updateSilenceState(swaData, response)
        bindSwaData(swaData)

        // Requests back navigation and re-enables the two buttons that sendCommand disabled.
        view?.apply {
            onBackRequested()
            setActionButtonClickable(true)
            setPrimaryButtonClickable(true)
        }
    }

    private fun showPanelStatus(
        panelStatus: PanelStatus,
        alertSilencedUntil: String,
    ) {
        view?.let {
            // A future pause time shows the until-text, worded as silenced or paused by
            // canBeSilenced. A future per-alert silence time counts only when the alert can be
            // silenced. Otherwise the status text is hidden.
            if (dateFormatter.isInFuture(panelStatus.alertsPausedOrSilencedUntil)) {
                it.setStatusText(
                    formatSingleDate(
                        if (panelStatus.canBeSilenced) {
                            swaFragmentStrings.alertsSilencedUntil
                        } else {
                            swaFragmentStrings.alertsPausedUntil
                        },
                        panelStatus.alertsPausedOrSilencedUntil,
                    ),
                )
            } else if (panelStatus.canBeSilenced && dateFormatter.isInFuture(alertSilencedUntil)) {
                it.setStatusText(swaFragmentStrings.alertSilenced)
            } else {
                it.hideStatusText()
            }
        }
    }

    private fun showButtons(swaData: WelleTroAlertData) {
        view?.apply {
            // Without the alert permission, the info panel and the secondary button are hidden and
            // no other buttons are shown.
            if (!hasPermission()) {
                hideInfoPanel()
                hideSecondaryButton()
                return
            }
            // A silenceable alert gets the silence action plus either the four-hour button or the
            // enable button. Any other alert hides the secondary button and uses the tertiary
            // button for pause or enable.
            if (swaData.panelStatus.canBeSilenced) {
                showActionButton(swaFragmentStrings.silenceAlert)
                if (swaData.panelStatus.alertsEnabled) {
                    showSecondaryButton(swaFragmentStrings.fennoRaFourHours)
                } else {
                    showPrimaryButton(swaFragmentStrings.enableAlerts)
                }
            } else {
                hideSecondaryButton()
                if (swaData.panelStatus.alertsEnabled) {
                    showTertiaryButton(swaFragmentStrings.pauseAlertsFourHours)
                } else {
                    showTertiaryButton(swaFragmentStrings.enableAlerts)
                }
            }
        }
    }

    private fun hasPermission(): Boolean = validator.checkPermission(AlertPermission())

    override fun createComponent(): SilenceRequestApi = SilenceRequestImpl(host, mRequestProcessor, this)

    override fun onStart() {
        super.onStart()
        // Replays the host's cached alert response at each start, so swaData is set before any
        // button method is used when a seamless response is cached.
        val response = host.getResponse(GetWelleTroAlertResponse::class.java)
        if (response != null) {
            handleResponse(response)
        } else {
            Logger2.logVerbose("Unable to retrieve cached GetWelleTroAlertResponse")
        }
    }

    private fun createDateFormatter(): MivoFenHelper = MivoFenHelper()

    override fun sendCommand(command: SilenceCommand) {
        // Closes the view and blocks the action and primary buttons until handleSilenceResponse
        // enables them again. The command is tracked and sent even without a view.
        view?.apply {
            onCloseRequested()
            setActionButtonClickable(false)
            setPrimaryButtonClickable(false)
        }
        dateFormatter.trackSilenceCommand(command, "Feature Screen")

        component?.silenceSWARequest(host.customerId, command)
    }

    override fun updateSnoozeButton() {
        view?.let {
            // Does nothing when the alert can't be silenced. Otherwise it asks to confirm the
            // four-hour silence, or to confirm enabling when alerts are off.
            if (swaData.panelStatus.canBeSilenced) {
                if (swaData.panelStatus.alertsEnabled) {
                    it.showFourHourSilenceConfirmation()
                } else {
                    it.showEnableConfirmation()
                }
            }
        }
    }

    override fun updateSilenceButton() {
        view?.let {
            // A silenceable alert confirms silence. Any other alert confirms pause when alerts are
            // enabled and enabling when they are not.
            if (swaData.panelStatus.canBeSilenced) {
                it.showSilenceConfirmation()
            } else {
                if (swaData.panelStatus
                        .alertsEnabled
                ) {
                    it.showPauseConfirmation()
                } else {
                    it.showEnableConfirmation()
                }
            }
        }
    }
}
