/*
 * Presenter for a screen that lists escalated video events under a countdown and lets the user
 * cancel or verify them. onStart replays the cached GetEscalatedEventsResponse, and
 * showResultWithState then routes each response by its type. An events response starts a
 * CountdownTimerController, which reports back through onTick and onFinished. A cancel or verify
 * choice is parked in pendingVerifyResult and only sent once a GetCynoRelFeatureStatusResponse
 * picks the request form. deviceId and deviceTypeId are set by sendCancelRequest and read by the
 * no-clip fallback, and when the auto-arm flag is on, sample events replace all requests.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.presenter

import android.os.Bundle
import app.alarm.permissions.CustomerCancelAlarmRule
import app.alarm.escalatedevents.CustomerEscalatedEventsAlarmRule
import app.alarm.permissions.CustomerVerifyAlarmRule
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.torvavio.RequestClient
import app.util2.CountdownListener
import app.util2.CountdownTimerController
import app.util2.FeatureFlags
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import app.util4.Logger2
import app.verification.VerificationEventSender
import app.verification.VerificationListener
import app.webservice.coroutine.ResponseBase
import alarm.state.CynoRelCountdownHolder
import alarm.state.CurrentCynoRelAlarmCountdown
import alarm.verification.AlarmVerifyResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetBraleRioByThirdPartyEventResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.view.CynoRelVideoView
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.CynoRelEscalatedEventsResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.EscalatedEvent
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.GetCynoRelFeatureStatusResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.GetEscalatedEventsResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioByOVReadyEventResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import feature.cynorel.request.EventRef
import java.util.Date

/**
 * The countdown holder defaults to CurrentCynoRelAlarmCountdown; the same holder is given to every
 * timer, zeroed in clearEscalatedEvents and read in onFinished.
 */
class CynoRelVideoPresenterImpl(
    private val application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val cynoRelCountdownProvider: CynoRelCountdownHolder =
        CurrentCynoRelAlarmCountdown
) :
    AlarmPresenterImpl<CynoRelVideoView, VerificationListener>(
        application,
        msaManager,
        requestProcessor
    ), CynoRelVideoPresenter,
    CountdownListener {

    companion object {
        /**
         * Shown only while the auto-arm flag is on, through showSampleEvents.
         */
        private val SAMPLE_ESCALATED_EVENTS = listOf<EscalatedEvent>(
            EscalatedEvent(
                "1234556-123",
                deviceId = 76,
                escalatedEventDateUtc = "2024-07-30T18:32:29Z",
                thumbnailUrl = "https://video.example/GetBraleRioThumbnail.ashx?easi=0&state=0&culture=1&vvui=0&token=YOUR_TOKEN",
                eventDescription = "Event-triggered",
                deviceDescription = "FAKE-CAMERA 1"
            ),
            EscalatedEvent(
                "1234556-124",
                deviceId = 1,
                escalatedEventDateUtc = "2024-07-30T18:31:33Z",
                thumbnailUrl = "https://video.example/GetBraleRioThumbnail.ashx?easi=0&state=0&culture=1&vvui=0&token=YOUR_TOKEN",
                eventDescription = "Event-triggered",
                deviceDescription = "FAKE-CAMERA 2"
            )
        )

    }

    /**
     * At most one live timer is kept: startCountdown cancels the previous one before replacing it.
     */
    private var timer: CountdownTimerController? = null

    /**
     * Set by sendCancelRequest and read then reset to 0 by showNoClipFallback; the initial -1
     * matches neither device type that the fallback checks.
     */
    private var deviceTypeId: Int = -1
    private var deviceId: Int = 0
    /**
     * Holds the events from the last non-empty escalated-events response, so a later verify or
     * cancel choice knows which events it covers.
     */
    private var escalatedEvents: List<EscalatedEvent> = emptyList()
    /**
     * Null means no choice is waiting; setVerifyState fills it and handleFeatureStatus consumes it
     * once.
     */
    private var pendingVerifyResult: Boolean? = null

    /**
     * The cynoRelV2 flag picks the request form: true sends an EventRef per event with its
     * resolvedEventId and isOnDemand, false sends only each resolvedEventId converted with
     * toInt(). With no pending choice, nothing is sent.
     */
    private fun handleFeatureStatus(response: GetCynoRelFeatureStatusResponse) {
        Logger2.logVerbose("GetCynoRelFeatureStatusResponse.cynoRelV2 came down as '${response.cynoRelV2}'")
        pendingVerifyResult?.let { wasVerify ->
            if (response.cynoRelV2) {
                model?.sendVerificationRefs(wasVerify, escalatedEvents.map { event ->
                    EventRef(event.resolvedEventId, event.isOnDemand)
                })
            } else {
                model?.sendEscalation(wasVerify, escalatedEvents.map { it.resolvedEventId.toInt() })
            }
        }
        // Cleared in every case, so a later status response without a new choice sends nothing.
        pendingVerifyResult = null
    }

    private fun handleOvReadyClip(response: GetBraleRioByOVReadyEventResponse) {
        showBraleRio(response.zalnoZaHistoryItem)
    }

    /**
     * A missing clip item does not end the flow; it falls back to opening the device directly.
     */
    private fun showBraleRio(item: ZalnoZaHistoryItem?) {
        if (item != null) {
            view?.showBraleRio(item.eventSessionId)
        } else {
            showNoClipFallback()
        }
    }

    private fun handleThirdPartyClip(response: GetBraleRioByThirdPartyEventResponse) {
        showBraleRio(response.zalnoZaHistoryItem)
    }

    /**
     * Device type 37, or a shared camera whose deviceId matches, opens openVelnoDex; type 11 opens
     * landscape video; any other type opens nothing.
     */
    private fun showNoClipFallback() {
        val dashboard =
            application.getResponse(com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse::class.java)
        val sharedCameras = dashboard?.sharedCameras
        // The == true makes a missing dashboard or sharedCameras list count as not shared.
        val isSharedDoorbell =
            sharedCameras?.any { it.deviceId == deviceId } == true
        val isOwnedDoorbell = deviceTypeId == 37
        if (isOwnedDoorbell || isSharedDoorbell) {
            view?.openVelnoDex(deviceId)
        } else if (deviceTypeId == 11) {
            view?.openLandscapeVideo(deviceId)
        }
        // Reset so the next fallback cannot reuse ids from an earlier request.
        deviceTypeId = 0
        deviceId = 0
    }

    /**
     * Blanking incidentEndDateUtc on the cached response means a later onStart replay takes the
     * empty branch and clears again. The view is closed only when a cached response exists.
     */
    private fun clearEscalatedEvents() {
        timer?.cancelTimer()
        timer = null
        cynoRelCountdownProvider.setCountdown(0L)
        application.getResponse(GetEscalatedEventsResponse::class.java)?.apply {
            incidentEndDateUtc = ""
            view?.closeFromParent()
        }
    }

    private fun startCountdown(endDate: Date) {
        timer?.cancelTimer()
        timer = CountdownTimerController(endDate, cynoRelCountdownProvider, this)
    }

    private fun showSampleEvents() {
        // Randomly shows either both sample events or just the first one.
        if (Math.random() > 0.5) {
            view?.showEvents(SAMPLE_ESCALATED_EVENTS)
        } else {
            view?.showEvents(listOf<EscalatedEvent>(SAMPLE_ESCALATED_EVENTS[0]))
        }
    }

    override fun createComponent(): VerificationListener =
        VerificationEventSender(host, mRequestProcessor, this)

    /**
     * With auto-arm on, only a confirmation sheet is shown. Otherwise the buttons are disabled,
     * the countdown is stopped while the choice is pending, and the choice waits for the
     * feature-status response.
     */
    override fun setVerifyState(wasVerify: Boolean) {
        val result =
            if (wasVerify) AlarmVerifyResponse.VERIFIED else AlarmVerifyResponse.CANCELLED

        if (FeatureFlags.isAutoArmEnabled()) {
            //don't send any request, instead just show the user a confirmation of their decision
            view?.showActionSheet(
                application.context,
                CynoRelEscalatedEventsResponse(result.toString(), true)
            )
        } else {
            view?.setButtonsEnabled(false)
            timer?.cancelTimer()
            pendingVerifyResult = wasVerify
            model?.sendWithExtras(null)
        }
    }

    /**
     * The ids are stored first because the clip responses and the fallback read them later.
     */
    override fun sendCancelRequest(
        correlatedId: Long,
        eventTypeId: Int,
        deviceId: Int,
        deviceTypeId: Int
    ) {
        this.deviceTypeId = deviceTypeId
        this.deviceId = deviceId

        // Event types 210, 302 and 324 request a clip by event and type, 574 requests one by
        // correlated id, and any other type goes straight to the fallback.
        when (eventTypeId) {
            210, 302, 324 ->
                model?.sendEventRequest(correlatedId, eventTypeId)

            574 -> model?.sendCorrelatedRequest(correlatedId)

            else -> showNoClipFallback()
        }
    }

    /**
     * Formats the remaining milliseconds as text and moves the status bar to the completed
     * fraction.
     */
    override fun onTick(timeRemainingMs: Long, percentCompleted: Float) {
        view?.run {
            setTimeRemainingText(DateUtils2.formatDuration(timeRemainingMs))
            setStatusBar(percentCompleted)
        }
    }

    /**
     * The cached escalated-events response is replayed as if it had just arrived, so the list and
     * countdown rebuild on each start.
     */
    override fun onStart() {
        super.onStart()
        if (FeatureFlags.isAutoArmEnabled()) {
            showSampleEvents()
        } else {
            onResponse(
                application.getResponse(GetEscalatedEventsResponse::class.java),
                Bundle()
            )
        }

        val cancelEnabled = validate(CustomerCancelAlarmRule())
        val verifyEnabled = validate(CustomerVerifyAlarmRule())
        view?.setCancelButtonVisible(cancelEnabled)
        view?.setVerifyButtonVisible(verifyEnabled)
        // When only cancel is allowed, the cancel button takes the primary style and cancel-only
        // text.
        if (cancelEnabled && !verifyEnabled) {
            view?.setCancelButtonToPrimaryColor()
            view?.setCancelOnlyText()
        }
    }

    /**
     * Button state is recomputed for every response except feature status. That response arrives
     * after setVerifyState disabled the buttons, so they stay disabled.
     */
    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        if (response !is GetCynoRelFeatureStatusResponse) {
            view?.setButtonsEnabled(
                validate(CustomerEscalatedEventsAlarmRule())
            )
        }

        if(FeatureFlags.isAutoArmEnabled()){
            showSampleEvents()
            // With auto-arm on, a countdown is built from the current time and 120000 ms, and the
            // real response is ignored.
            startCountdown(AlarmDateUtils.getPastOrFutureDate(Date(), 120000L))
            return
        }
        when (response) {
            is GetEscalatedEventsResponse -> {
                // An empty end date or empty event list means the incident is over, so the screen
                // clears and closes.
                if (response.incidentEndDateUtc.isEmpty() ||
                    response.events.isEmpty()
                ) {
                    clearEscalatedEvents()
                } else {
                    view?.showEvents(response.events)

                    escalatedEvents = response.events
                    startCountdown(response.incidentEndDate)
                }
                // The dashboard timestamp is recorded only while a view is attached.
                if (isAttached) {
                    DashboardTimer.recordTimestamp()
                }
            }

            is CynoRelEscalatedEventsResponse -> {
                // normal cancel/verify response
                view?.showActionSheet(application.context, response)
                // After a cancel or verify result the countdown and cached events are cleared so
                // the screen does not reopen them.
                clearEscalatedEvents()
            }

            is GetBraleRioByOVReadyEventResponse -> {
                handleOvReadyClip(response)
            }

            is GetBraleRioByThirdPartyEventResponse -> {
                handleThirdPartyClip(response)
            }

            is GetCynoRelFeatureStatusResponse -> {
                handleFeatureStatus(response)
            }
        }
    }

    /**
     * A countdown value of 0 or more shows an auto-verified sheet before clearing; a negative
     * value skips the sheet but still clears.
     */
    override fun onFinished() {
        if (cynoRelCountdownProvider.getCountdown() >= 0) {
            // notify events have been auto-verified
            val response = CynoRelEscalatedEventsResponse(
                AlarmVerifyResponse.VERIFIED.stringValue,
                true
            )

            view?.showActionSheet(application.context, response)
        }
        clearEscalatedEvents()
    }
}
