/*
 * Shows the latest recorded feeling on the card and records feelings 1 to 3, but only when the
 * cached participants response reports accepted data sharing. It also requests voice contacts
 * after a connection or a retry. Connectivity calls go to microphonePermissionRequestFlow, through
 * class delegation and explicit overrides. Two pieces of state are kept: participantsResponse, a
 * snapshot filled only by hasResponseChanged and cleared in onViewReady, and callPending, which is
 * set when contacts are requested and cleared on their result or failure. Until hasResponseChanged
 * has run, onReady triggers no update and sendFeeling shows an error.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2 as AmbientManager
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientGartaNiaFeelingCardView
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactListResult
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactResult
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.core2.AlarmAppContract
import app.voice.VoiceStatusRequestHandler
import app.voice.VoiceStatusRequestProcessor
import app.security.WebRequest
import app.models.FeelingEvent
import app.capability.DeviceCapabilities
import app.camera.control.ConnectionCallback
import app.camera.control.ConnectivityPresenter
import app.camera.control.DefaultConnectivityPresenter
import app.resources2.StringResources
import app.util2.booleanToString
import app.http.HttpException2
import app.settings.PermissionSetting
import app.settings.RefreshReason
import app.webservice.coroutine.ResponseBase
import ambient.device.AmbientDevicePropertyItem
import ambient.support.AmbientModule
import call.ui.CallLifecycleListener
import voice.VoiceContactListRequest
import comparison.ComparisonUtils
import audio.permissions.AmbientVoicePermissionChecker
import audio.permissions.AmbientVoiceAccessChecker

import java.util.Comparator

/**
 * The manager defaults to the application-wide instance, and the connectivity flow doubles as the
 * delegate for the ConnectivityPresenter members that are not overridden below.
 */
class AmbientGartaNiaFeelingCardPresenterImpl(application: AlarmAppContract,
                                                  injectorUtils: AmbientModule = AmbientModule(),
                                                  ambientManager: AmbientManager = AmbientManager.getInstance(application),
                                                  private val microphonePermissionRequestFlow: ConnectivityPresenter = DefaultConnectivityPresenter(application))
    : AlarmPresenterImpl<AmbientGartaNiaFeelingCardView, VoiceStatusRequestHandler>(application, injectorUtils.provideChatRepository(), injectorUtils.provideAmbientNavigator()),
        AmbientGartaNiaFeelingCardPresenter,
        ConnectivityPresenter by microphonePermissionRequestFlow {
    private val ambientManager = ambientManager
    /**
     * Source of latestFeeling and the target of recordFeeling; both onReady and sendFeeling read
     * latestFeeling from it to redraw the card.
     */
    private val feelingModel = ambientManager.feelingProvider
    /**
     * Formats a feeling timestamp into the absolute time and the relative date passed to the view.
     */
    private var feelingFormatter = injectorUtils.createAmbientModel()
    /**
     * Last participants response seen by hasResponseChanged. Null means none has been seen since
     * onViewReady, and the sendFeeling gate then treats null as no connection.
     */
    private var participantsResponse: GetTalsaRenParticipantsResponse? = null
    /**
     * True while a contact list request from onRetry or onConnected2 is outstanding; it gates
     * whether a VoiceContactListResult is shown.
     */
    private var callPending = false

    /**
     * Refreshing does not reload anything here; it only shows the error state.
     */
    override fun refresh() {
        view?.showError()
    }

    override fun detachViewExtension() = microphonePermissionRequestFlow.detachViewExtension()
    /**
     * The view is attached as the flow's extension and this presenter as its callback;
     * onBindComplete detaches and clears both.
     */
    override fun attachView(view: AmbientGartaNiaFeelingCardView, viewProperties: DeviceCapabilities) {
        super.attachView(view, viewProperties)
        microphonePermissionRequestFlow.attachViewExtension(view)
        microphonePermissionRequestFlow.setCallback(this)
    }

    override fun setCallback(callback: ConnectionCallback) = microphonePermissionRequestFlow.setCallback(callback)

    override fun createComponent(): VoiceStatusRequestProcessor {
        return VoiceStatusRequestProcessor(host, mRequestProcessor, this)
    }

    override fun checkConnectivity() = microphonePermissionRequestFlow.checkConnectivity()

    /**
     * Returns false when nothing is cached, leaving the snapshot untouched. Otherwise it stores
     * the cached response and compares it by equals with the previous one. Example: snapshot null
     * and cached A gives true; A again gives false; then B gives true and stores B.
     */
    override fun hasResponseChanged(): Boolean {
        // grab current response
        val response = host.getCachedResponse(GetTalsaRenParticipantsResponse::class.java)
            ?: return false

        val previous = participantsResponse

        if (previous == null) {
            participantsResponse = response
            return true
        }

        val changed = previous != response
        participantsResponse = response

        return changed
    }


    /**
     * Clearing the snapshot makes the next hasResponseChanged return true, so the card reloads
     * even if the cached response equals the old one.
     */
    override fun onViewReady() {
        super.onViewReady()

        // Clear out responses so they reload
        participantsResponse = null
    }

    override fun onReady() {
        super.onReady()

        // The card is redrawn from the stored feeling before any update is triggered.
        showFeelingEvent(feelingModel.latestFeeling)

        // If it looks like we are in a state where the status request can proceed, refresh it.

        participantsResponse?.findUnassociatedGartaNia()
            ?.firstDevice
            ?.myCirclePermissions
            ?.dataShareAccept
            ?.takeIf { it }
            ?.let { ambientManager.triggerUpdate(true, RefreshReason.Foreground) }
    }

    override fun onBindComplete() {
        super.onBindComplete()
        // This undoes the wiring done in attachView.
        microphonePermissionRequestFlow.detachViewExtension()
        microphonePermissionRequestFlow.clearCallback()
    }

    override fun attachViewExtension(viewExtension: CallLifecycleListener) = microphonePermissionRequestFlow.attachViewExtension(viewExtension)
    override fun clearCallback() = microphonePermissionRequestFlow.clearCallback()

    /**
     * These numbers match the 1, 2 and 3 branches of showFeelingEvent: 1 leads to showUpdateDate,
     * 2 to the summary and 3 to the detail.
     */
    override fun sendFeelingStatusTwo() = sendFeeling(2)
    override fun sendFeelingStatusThree() = sendFeeling(3)
    override fun sendFeelingStatusOne() = sendFeeling(1)

    override fun onStart() {
        super.onStart()
        // The first argument comes from the permission check and the second from the access check,
        // each run through validate on every start.
        view?.setControlsState(
            validate(AmbientVoicePermissionChecker()),
            validate(AmbientVoiceAccessChecker())
        )
    }

    /**
     * A feeling is recorded only when the snapshot says data sharing is accepted; a missing
     * response, device or permission counts as false and shows an error. After recording, the card
     * is redrawn from latestFeeling rather than from the passed value.
     */
    private fun sendFeeling(feelingStatus: Int) {
        val response = participantsResponse
        val hasCurrentConnection = response?.findUnassociatedGartaNia()
            ?.firstDevice
            ?.myCirclePermissions
            ?.dataShareAccept ?: false
        if (hasCurrentConnection) {
            feelingModel.recordFeeling(feelingStatus)
            showFeelingEvent(feelingModel.latestFeeling)
        } else {
            view?.showError()
        }
    }

    private fun showFeelingEvent(event: FeelingEvent) {
        // Update Date
        val updateTime = event.feelingTimestamp
        // Both strings are formatted for every event, including those that end in the empty state.
        val formattedTime = feelingFormatter.formatTime(updateTime, host.context)
        val formattedDate = feelingFormatter.formatRelativeTime(updateTime, host.context)

        // Only populate it if the feeling wasn't overdue, else let the default message come up as empty state.
        val feelingStatus = if (ambient2.AmbientUtils().isWithinLastDay(updateTime)) {
            val rawStatus = event.feelingStatus
            rawStatus
        } else {
            // An event older than a day becomes 0. That value, like any status outside 1 to 3,
            // falls through to showEmptyState.
            0
        }
        // Status Text
        when (feelingStatus) {
            1 -> view?.showUpdateDate(formattedTime, formattedDate)
            2 -> view?.showUpdateDateSummary(formattedTime, formattedDate)
            3 -> view?.showUpdateDateDetail(formattedTime, formattedDate)
            else -> view?.showEmptyState()
        }
    }


    override fun <T: ResponseBase> showWebServiceResult(response: T, extraData: Bundle) {
        super.showWebServiceResult(response, extraData)

        // Only a contact list that arrives while callPending is set is shown. The flag is cleared
        // first, so a later list is ignored until another request sets it.
        if (response is VoiceContactListResult && callPending) {
            callPending = false
            // sortedWith is stable, so contacts with equal nicknames keep their received order.
            view?.showVoiceContacts(response.contacts.sortedWith(VoiceContactComparator()))
        }
    }

    override fun onRetry() {
        // The system microphone setting is published as true before the contact list is requested
        // again.
        ambientManager.publishDeviceProperty(
            AmbientDevicePropertyItem(
                PermissionSetting.SystemMicrophone,
                true.booleanToString()
            )
        )

        model?.requestContactList()
        callPending = true
    }

    override fun <T: WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) {
        super.onRequestFailed(request, httpException)
        // Only a failed contact list request shows the generic voice error and clears the pending
        // flag; other failures are left to the superclass.
        if (request is VoiceContactListRequest) {
            view?.showMessageResource(StringResources.ambient_voice_generic_internal_error)
            callPending = false
        }
    }

    override fun onConnected2() {
        // This is the same request as in onRetry, made without publishing the microphone property.
        model?.requestContactList()
        callPending = true
    }

    override fun retryIfConnected() = microphonePermissionRequestFlow.retryIfConnected()

    /**
     * Returns Unit when no view is attached, so the result type stays Unit.
     */
    override fun showCallee(calleeId: String) = view?.onCalleeChosen(calleeId) ?: Unit

    private class VoiceContactComparator : Comparator<VoiceContactResult> {
        override fun compare(o1: VoiceContactResult, o2: VoiceContactResult): Int {
            // compareValues uses the natural order of nicknames and places a null nickname before
            // any non-null one.
            return compareValues(o1.nickname, o2.nickname)
        }
    }

}
