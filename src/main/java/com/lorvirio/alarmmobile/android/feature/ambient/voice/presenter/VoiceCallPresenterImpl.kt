/*
 * Drives an active voice conference screen. onCreate asks a factory for a VoiceCallHandler. When
 * the handler arrives, the presenter builds an action executor and a collector over the session's
 * participant, state, alert, timer and status flows. Public methods pass work to the handler, or
 * to the request model, which adds and removes participants by conference name. In-call alerts are
 * queued and shown one at a time by a single coroutine. onCreate must run before onHandlerReady
 * because it sets the scope used there, and onDestroy cancels that scope.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import android.widget.Toast
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.call.alert.ConferenceController
import app.core2.AlarmAppContract
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import resources.R2
import app.voice.ConferenceRequestHandler
import app.voice.ConferenceRequestProcessor
import ambient.voice.flow.CallAlert
import ambient.voice.flow.InCallAlertMapper
import ambient.voice.flow.VoiceFlowActionExecutor
import ambient.voice.flow.VoiceFlowCollector
import ambient.voice.flow.VoiceFlowModule
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandler
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceCallView
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactListResult
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList
import java.util.Queue

class VoiceCallPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor(),
    private val voiceCallPresenterInjectorUtils: VoiceFlowModule = VoiceFlowModule()

) : AlarmPresenterImpl<VoiceCallView, ConferenceRequestHandler>(
    application,
    msaManager,
    requestProcessor
), VoiceCallPresenter, VoiceCallHandler.VoiceCallHandlerListener {

    /**
     * Set in onCreate and used by onHandlerReady and the alert loop, so reading it earlier throws.
     * Cancelling it in onDestroy stops the coroutines launched in it.
     */
    private lateinit var presenterScope: CoroutineScope
    /**
     * Null until onHandlerReady, so each call made on it before then is skipped.
     */
    private var callHandler: VoiceCallHandler? = null
    private lateinit var voiceFlowActionExecutor: VoiceFlowActionExecutor
    private lateinit var voiceFlowCollector: VoiceFlowCollector
    /**
     * Non-null only while the alert loop runs, which keeps showInCallAlert from starting a second
     * loop.
     */
    private var errorJob: Job? = null
    /**
     * Holds alerts with their ids until the loop polls them in arrival order.
     */
    private val errorTransitionQueue: Queue<Pair<CallAlert, String>> = LinkedList()

    /**
     * Returns null while no handler has been received.
     */
    private fun getCallSession(): ConferenceController? = callHandler?.callStateManager

    override fun onCreate() {
        super.onCreate()
        presenterScope = voiceCallPresenterInjectorUtils.provideCoroutineScope()

        val voiceCallHandlerFactory = voiceCallPresenterInjectorUtils.provideVoiceService()
        // The factory receives this presenter as its listener, and the handler comes back through
        // onHandlerReady.
        voiceCallHandlerFactory.getVoiceCallHandler(mAlarmApplication, this, voiceCallPresenterInjectorUtils)
    }

    override fun onHandlerReady(voiceCallHandler: VoiceCallHandler) {
        callHandler = voiceCallHandler

        voiceFlowActionExecutor = voiceCallPresenterInjectorUtils.provideVoiceFlowActionExecutor(this)
        // The collector is bound to presenterScope and to the executor just built, which was given
        // this presenter to act on.
        voiceFlowCollector = voiceCallPresenterInjectorUtils.provideVoiceFlowController(presenterScope, voiceFlowActionExecutor)

        val callSession = getCallSession()
        // Without a session no flow is collected, so the screen gets no participant, state, alert,
        // timer or status updates.
        callSession?.let {
            voiceFlowCollector.collectParticipantsFlow(callSession.participantsFlow)
            voiceFlowCollector.collectEventsFlow(callSession.callStateFlow)
            voiceFlowCollector.collectAlertFlow(callSession.alertFlow)
            voiceFlowCollector.collectTimerFlow(callSession.elapsedTimeFlow)
            voiceFlowCollector.collectInviteEventsFlow(callSession.callStatusFlow)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAlarmApplication.clearResponses(VoiceContactListResult::class.java)
        // Stops the collectors and any running alert loop. A later onCreate assigns a fresh scope.
        presenterScope.cancel()
    }

    override fun createComponent(): ConferenceRequestProcessor =
        ConferenceRequestProcessor(
            mAlarmApplication,
            mRequestProcessor,
            this
        )

    override fun onStart() {
        super.onStart()
        // Each time the view starts, the speaker indicator is synced with Bluetooth selection and
        // the mute indicator with the handler.
        callHandler?.let { handler ->
            view?.setSpeakerEnabled(handler.isBluetoothSelected())
            view?.setMuted(handler.isMuted())
        }
    }

    override fun dismissView() {
        view?.showCallEnded()
    }

    override fun onCallEnd(errorMessageId: Int?) {
        // Everything here, including clearing cached contact list responses, runs only while a
        // view is attached. A null errorMessageId shows no message.
        view?.apply {
            close()
            resetCallUi()
            mAlarmApplication.clearResponses(VoiceContactListResult::class.java)
            errorMessageId?.let {
                showErrorMessage(it)
            }
        }
    }

    override fun applyToCallView(onViewAction: VoiceCallView.() -> Unit) {
        view?.let { v ->
            onViewAction(v)
        }
    }

    override fun refreshCallStatus() {
        callHandler?.let { handler ->
            view?.setMuted(handler.toggleMute())
        }
    }

    override fun endCall() {
        // Declines the pending invite. Disconnecting an active call is done by hangUp.
        callHandler?.rejectPendingInvite()
    }

    override fun disableBackButton() {
        view?.showMessageResource(R2.string.ambient_voice_back_button_disabled)
    }

    override fun refreshCallDuration() {
        callHandler?.let { handler ->
            view?.setSpeakerEnabled(handler.switchAudioDevice())
        }
    }

    override fun muteCall() {
        // Accepts the pending invite, passing true, and hides the details panel.
        callHandler?.acceptInvite(true)
        view?.setDetailsVisible(false)
    }

    /**
     * Adds the participant to the call, turns bridging off until the add's reply and records the id
     * among alert participants.
     */
    override fun onMuteClicked(participantId: String) {
        val callSession = getCallSession()
        callSession?.let { session ->
            model?.addParticipant(participantId, session.conferenceName)
            session.setBridgingEnabled(false)
            session.alertParticipantIds.add(participantId)
        }
    }

    override fun onRemoveClicked(participantId: String) {
        val callSession = getCallSession()
        callSession?.let { session ->
            model?.removeParticipant(participantId, session.conferenceName)
            // The removal request is sent first, and then the session marks the id as being
            // removed.
            session.markParticipantRemoving(participantId)
        }
    }

    override fun onCallClicked(participantId: String) {
        val callSession = getCallSession()
        // Shows the id together with the display name the session holds for it.
        callSession?.let { session ->
            view?.showParticipant(participantId, session.getParticipantName(participantId))
        }
    }

    override fun callBack() {
        Toast.makeText(mAlarmApplication.context, "The Call Back functionality is not implemented yet", Toast.LENGTH_SHORT).show()
    }

    override fun hangUp() {
        callHandler?.disconnectCall()
    }

    override fun showInCallAlert(inCallAlert: Pair<CallAlert, String>) {
        // Alerts that arrive with no handler or no active call are dropped, not queued.
        if (callHandler?.hasActiveCall() == true) {
            errorTransitionQueue.add(inCallAlert)
            // An alert added while the loop runs, even during its delay, is picked up by that same
            // loop.
            if (errorJob == null) {
                // Shows the queued alerts one after another, then clears the job once the queue is empty
                errorJob = presenterScope.launch {
                    while (isActive) {
                        errorTransitionQueue.poll()?.run {
                            val inCallAlert = component1()
                            val id = component2()
                            // Only the view update runs on the main dispatcher from the module.
                            // The wait stays in presenterScope's context.
                            withContext(voiceCallPresenterInjectorUtils.provideMainDispatcher()) {
                                view?.showCallDetails(InCallAlertMapper().mapToAlert(inCallAlert), id)
                            }
                            // Example: three alerts queued together appear at 0, 2 and 4 seconds.
                            // The loop exits when its poll at about 6 seconds finds the queue
                            // empty.
                            delay(CALL_ALERT_DELAY_MS)
                        } ?: break
                    }
                    errorJob?.cancel()
                    // Clearing the job lets the next alert start a new loop.
                    errorJob = null
                }
            }
        }
    }

    companion object {
        /**
         * Gap in milliseconds between consecutive in-call alerts.
         */
        private const val CALL_ALERT_DELAY_MS = 2_000L
    }
}
