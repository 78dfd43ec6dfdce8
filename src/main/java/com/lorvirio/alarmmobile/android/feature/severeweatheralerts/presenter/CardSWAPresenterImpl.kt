/*
 * Drives the severe weather alert card on the dashboard. It takes GetWelleTroAlertResponse and
 * MivoFenResponse results, turns the alert data into warning text, title text and control
 * visibility on the view, and sends silence, snooze and unsnooze commands through the
 * SilenceRequestApi component. The alert response is kept in lastResponse so that onReady can
 * replay it and hasNewResponse can compare it with the host's cached copy. swaData holds the alert
 * data that later silence responses and refreshButtons read. A command sent while no view is
 * attached is remembered in silencePending and shown as loading on the next onStart.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter

import app.alerts.CardSWAStrings
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.WelleTroAlertData
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view.CardSWAView
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.GetWelleTroAlertResponse
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.permissions.gates.AlertPermission
import app.torvavio.RequestClient
import welletro.alerts.MivoFenHelper
import app.fennora.SilenceRequestApi
import app.fennora.SilenceRequestImpl
import mivofen.SilenceCommand
import app.ambient.data.SystemGroupStore
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class CardSWAPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val cardSWAStrings: CardSWAStrings,
) : AlarmPresenterImpl<CardSWAView, SilenceRequestApi>(
        application,
        msaManager,
        requestProcessor,
    ),
    CardSWAPresenter {
    /**
     * Created by createDateFormatter on first access, then reused for every formatting, time check
     * and command-tracking call in this presenter.
     */
    private val dateFormatter: MivoFenHelper by lazy { createDateFormatter() }
    /**
     * Set only by handleSwaResponse. handleSilenceResponse and refreshButtons read it, so they
     * must run after an alert response has been handled, because reading an unset lateinit
     * property throws.
     */
    private lateinit var swaData: WelleTroAlertData

    /**
     * Set by sendCommand when no view is attached. onStart turns it into a loading state, and any
     * MivoFenResponse clears it, whether or not it succeeded.
     */
    private var silencePending: Boolean = false
    /**
     * Re-bound by onReady, compared in hasNewResponse, and cleared in onPresenterDetached.
     */
    private var lastResponse: GetWelleTroAlertResponse? = null

    /**
     * Renders the date with the time-only pattern "h:mm a" and inserts it as the format string's
     * only argument.
     */
    private fun formatSingleDate(
        stringFormat: String,
        dateString: String,
    ): String =
        String.Companion.format(
            stringFormat,
            dateFormatter.apply(dateString, "h:mm a", validator),
        )

    /**
     * Passes the name first and the date second, with the date rendered with both time and day, so
     * stringFormat must take its arguments in that order.
     */
    private fun formatAlertRange(
        stringFormat: String,
        alertName: String,
        dateString: String,
    ): String =
        String.Companion.format(
            stringFormat,
            alertName,
            dateFormatter.apply(dateString, "h:mm a MM/dd/yyyy", validator),
        )

    private fun handleSwaResponse(response: GetWelleTroAlertResponse) {
        swaData = response.welleTroAlertData
        bindSwaData(swaData)
    }

    override fun <T : ResponseBase?> showResultWithState(
        response: T,
        extraData: Bundle?,
    ) {
        // Only alert responses are remembered for onReady; silence responses are handled once and
        // are not replayed.
        if (response is GetWelleTroAlertResponse) {
            lastResponse = response
        }
        handleResponse(response)
    }

    override fun onReady() {
        // Re-apply the last cached response, if any
        lastResponse?.let { handleResponse(it) }
        DashboardTimer.recordTimestamp()
    }

    private fun <T : ResponseBase?> handleResponse(response: T) {
        // Alert data is bound only when didSeamlesslyLogin is true; otherwise the alert response
        // changes nothing.
        if (response is GetWelleTroAlertResponse &&
            response.didSeamlesslyLogin
        ) {
            handleSwaResponse(response)
        }
        // A silence response ends any pending command whatever its outcome; without a seamless
        // login it only leaves the loading state.
        if (response is MivoFenResponse) {
            silencePending = false
            if (response.didSeamlesslyLogin) {
                handleSilenceResponse(response)
            } else {
                setLoading(false)
            }
        }
    }

    private fun bindSwaData(swaData: WelleTroAlertData) {
        // When the alert is not active, nothing on the view changes, so earlier text and controls
        // stay as they were.
        if (dateFormatter.isAlertActive(swaData.alertInfo)) {
            updateAlertInfo(
                swaData.alertInfo.validFrom,
                swaData.alertInfo.validUntil,
                swaData.alertInfo.description,
            )
            updatePanelStatus(
                swaData.panelStatus.canBeSilenced,
                swaData.panelStatus.alertsPausedOrSilencedUntil,
                swaData.alertInfo.silencedUntil,
            )
        }
    }

    /**
     * Merges the command's result into swaData through the helper, redraws, then hides the action
     * controls that setLoading(true) had shown.
     */
    private fun handleSilenceResponse(response: MivoFenResponse) {
        dateFormatter.updateSilenceState(swaData, response)
        bindSwaData(swaData)
        view?.setActionsVisible(false)
    }

    private fun updatePanelStatus(
        canBeSilenced: Boolean,
        alertsPausedUntil: String,
        alertSilencedUntil: String,
    ) {
        view?.let {
            // The cases are checked in order. A future pause time wins and is shown as until-text,
            // worded as silenced or paused by canBeSilenced. A future per-alert silence time
            // counts only when the alert can be silenced. Otherwise the silence or pause prompt is
            // shown and the controls become active.
            if (dateFormatter.isInFuture(alertsPausedUntil)) {
                updateSilenceControls(canBeSilenced, false)
                it.setTitleText(
                    formatSingleDate(
                        if (canBeSilenced) {
                            cardSWAStrings.alertsSilencedUntil
                        } else {
                            cardSWAStrings.alertsPausedUntil
                        },
                        alertsPausedUntil,
                    ),
                )
            } else if (canBeSilenced && dateFormatter.isInFuture(alertSilencedUntil)) {
                updateSilenceControls(canBeSilenced, false)
                it.setTitleText(cardSWAStrings.alertSilenced)
            } else {
                updateSilenceControls(canBeSilenced, true)
                it.setTitleText(
                    if (canBeSilenced) {
                        cardSWAStrings.silenceAlert
                    } else {
                        cardSWAStrings.pauseAlerts4Hours
                    },
                )
            }
        }
        // Runs after the controls are set, so a missing alert permission overrides the clickable
        // state chosen above.
        updateVisibility()
    }

    private fun updateAlertInfo(
        alertName: String,
        validFrom: String,
        validUntil: String,
    ) {
        view?.apply {
            // An empty validUntil gives the issued text built from validFrom; otherwise the until
            // text uses validUntil.
            if (validUntil.isEmpty()) {
                setWarningText(
                    formatAlertRange(cardSWAStrings.warningIssuedOn, alertName, validFrom),
                )
            } else {
                setWarningText(
                    formatAlertRange(cardSWAStrings.warningUntil, alertName, validUntil),
                )
            }
        }
    }

    /**
     * While loading, the action controls show and the card can't be tapped; passing false reverses
     * both.
     */
    private fun setLoading(isLoading: Boolean) {
        view?.apply {
            setActionsVisible(isLoading)
            setCardClickable(!isLoading)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
    ) {
        // Only a result code of 1 sends a command. Each of the three request codes maps to one
        // command, and any other code is ignored.
        if (resultCode == 1) {
            when (requestCode) {
                1990 -> sendCommand(SilenceCommand.SILENCE)
                1991 -> sendCommand(SilenceCommand.SNOOZE)
                1992 -> sendCommand(SilenceCommand.UNSNOOZE)
            }
        }
    }

    /**
     * Without a view the loading state can't be shown, so it is deferred through silencePending.
     * The command is tracked and sent either way, and the request is skipped only when component
     * is null.
     */
    fun sendCommand(command: SilenceCommand) {
        if (view == null) {
            silencePending = true
        } else {
            setLoading(true)
        }
        dateFormatter.trackSilenceCommand(command, "Dashboard")

        component?.silenceSWARequest(host.customerId, command)
    }

    override fun onStart() {
        super.onStart()
        // Shows the loading state that sendCommand could not show while no view was attached.
        if (silencePending) {
            silencePending = false
            setLoading(true)
        }
    }

    override fun onPresenterDetached() {
        super.onPresenterDetached()
        // With the response dropped, the next hasNewResponse call returns true for any cached
        // response.
        lastResponse = null
    }

    private fun createDateFormatter(): MivoFenHelper = MivoFenHelper()

    override fun createComponent(): SilenceRequestApi = SilenceRequestImpl(host, mRequestProcessor, this)

    /**
     * With canBeSilenced, status true shows the content and makes the card clickable, while status
     * false shows the status instead and blocks clicks. Without canBeSilenced, both are hidden and
     * the card stays clickable.
     */
    private fun updateSilenceControls(
        canBeSilenced: Boolean,
        status: Boolean,
    ) {
        view?.apply {
            if (canBeSilenced) {
                setContentVisible(status)
                setStatusVisible(!status)
                setCardClickable(status)
            } else {
                setStatusVisible(false)
                setContentVisible(false)
                setCardClickable(true)
            }
        }
    }

    private fun updateVisibility() {
        if (!validator.checkPermission(AlertPermission())) {
            view?.setCardClickable(false)
        }
    }

    override fun hasNewResponse(): Boolean {
        // Compares by equality and always stores the host's response. For example, the first call
        // after detach returns true, and a second call with an equal cached response returns
        // false.
        val response = host.getResponse(GetWelleTroAlertResponse::class.java) ?: return false
        val hasNewResponse: Boolean =
            if (lastResponse == null) {
                true
            } else {
                lastResponse != response
            }
        lastResponse = response
        return hasNewResponse
    }

    override fun refreshButtons() {
        view?.let {
            // If either stored time is in the future, the enable confirmation is shown. Otherwise
            // silence or pause is offered, depending on canBeSilenced.
            if (dateFormatter.isInFuture(swaData.alertInfo.silencedUntil) ||
                dateFormatter.isInFuture(swaData.panelStatus.alertsPausedOrSilencedUntil)
            ) {
                it.showEnableConfirmation()
            } else if (swaData.panelStatus.canBeSilenced) {
                it.showSilenceConfirmation()
            } else {
                it.showPauseConfirmation()
            }
        }
    }
}
