/*
 * Drives the Matter commissioning wizard. Wi-Fi credentials are held in memory, and session state
 * lives in a CommissioningSessionStore read from the module accessor. The view is moved through
 * the ordered step list from CommissioningWizardFragmentFactory. Responses reach handleResponse,
 * and a MatterNullResponse whose session id is "0" or matches the stored id is offered to each
 * step in list order until one consumes it. Consuming a message either advances to the next step,
 * jumps to an alternate or timeout step, or swallows the message. The session and selected device
 * are saved to and restored from a Bundle, and timers scheduled on the view fall back to error
 * steps.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CommissioningSession
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CommissioningSessionMessage
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CommissioningWizardFragmentFactory
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CurrentlySelectedMatterDevice
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.ProgressMessage
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.ReadinessMessage
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.MatterNullResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import commissioning.FabricNodeHandler
import commissioning.FabricNodeRequestHandler
import app.core2.AlarmAppContract
import feature.matter.commissioning.ControllerError
import feature.matter.commissioning.PairingState
import app.module2.ModuleAccessor
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient as RequestProcessor
import app.resources2.StringResources
import app.matter.commissioning2.CommissioningSessionStore
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class MatterCommissioningWizardPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestProcessor,
    private val commissioningSessionDependencyProvider: ModuleAccessor
) : AlarmPresenterImpl<MatterCommissioningWizardView, FabricNodeHandler>(
    application,
    msaManager,
    requestProcessor
), MatterCommissioningWizardPresenter {

    /**
     * The getter reads moduleRegistry on every access, so each use sees whatever store the
     * accessor returns at that moment.
     */
    private val sessionStore: CommissioningSessionStore
        get() = commissioningSessionDependencyProvider.moduleRegistry

    /**
     * Credentials exist only in memory and are never written by saveState, so they do not survive
     * recreation; clearCredentials nulls them on back, after the last step and on completion.
     */
    private var ssid: String? = null
    private var password: String? = null
    /**
     * The order of steps defines what "next" means for showStep and hasNextStep.
     */
    private val wizardSteps = CommissioningWizardFragmentFactory()

    override fun setCredentials(ssid: String, password: String) {
        this.ssid = ssid
        this.password = password
    }

    override val ssidText: String?
        get() = ssid
    override val passwordText: String?
        get() = password

    override fun createComponent() = FabricNodeRequestHandler(mAlarmApplication, mRequestProcessor, this)

    /**
     * Clears any leftover session before showing steps.first(), so each attach starts from the
     * first step; an empty step list would throw here.
     */
    override fun onViewAttached() {
        sessionStore.clear()
        view?.onStepEntered(wizardSteps.steps.first())
    }

    override fun onBackPressed() {
        sessionStore.clear()
        clearCredentials()
    }

    /**
     * Shows the step after the given one, or clears credentials and finishes when it is the last.
     * For example, with steps [A, B, C], showStep(B) shows C and showStep(C) finishes. A step not
     * in a non-empty list gives indexOf -1, which is not lastIndex, so position 0 shows the first
     * step.
     */
    override fun showStep(step: MatterCommissioningWizardStep) {
        val steps = wizardSteps.steps
        val lastIndex = steps.lastIndex

        if (steps.indexOf(step) == lastIndex) {
            clearCredentials()
            view?.finishWizard()
        } else {
            val position = steps.indexOf(step).inc()

            view?.getStepScreen(steps[position])
        }
    }

    /**
     * finishSession empties the store first, so resuming always restarts from CreateSessionId.
     */
    override fun onResume() {
        finishSession()
        view?.getStepScreen(MatterCommissioningWizardStep.CreateSessionId)
    }

    /**
     * A missing session in the Bundle completes the wizard without touching the store; the device
     * is optional and its fields fall back to EMPTY_STRING.
     */
    override fun restoreState(savedInstanceState: Bundle) {
        val savedDevice: CurrentlySelectedMatterDevice? =
            BundleCompat.getParcelable(savedInstanceState, CURRENTLY_SELECTED_DEVICE, CurrentlySelectedMatterDevice::class.java)

        val savedSession: CommissioningSession? =
            BundleCompat.getParcelable(savedInstanceState, COMMISSIONING_SESSION, CommissioningSession::class.java)

        if (savedSession == null) {
            view?.onWizardCompleted()
            return
        }

        val commissionedDeviceName = savedDevice?.productName ?: EMPTY_STRING
        val imageUrl = savedDevice?.deviceImageUrl ?: EMPTY_STRING

        sessionStore.setDeviceDetails(commissionedDeviceName, imageUrl)
        sessionStore.setSession(savedSession)
    }

    /**
     * The super call always runs; the message and wizard visibility are set only while a view is
     * attached.
     */
    override fun onResume6() {
        super.onResume6()
        val wizard = view
        if (wizard != null) {
            wizard.showMessage(StringResources.matter_add_device)
            wizard.setWizardVisible(true)
        }
    }

    /**
     * The base handler runs first, and only MatterNullResponse continues into step routing.
     */
    override fun <T : ResponseBase> handleResponse(response: T, extraData: Bundle?) {
        super.handleResponse(response, extraData)
        if (response is MatterNullResponse) {
            handleNullResponse(response)
        }
    }

    /**
     * A null session counts as not completed, so the wizard is finished only for a session that
     * reports completion.
     */
    override fun onDestroyed() {
        val session = sessionStore.getSession()
        val commissioningCompleted = session?.isCommissioningCompleted ?: false

        if (commissioningCompleted) {
            clearCredentials()
            view?.finishWizard()
        } else {
            view?.currentState
        }
    }

    /**
     * Either value may be null; restoreState treats a null session as the signal to complete the
     * wizard.
     */
    override fun saveState(outState: Bundle) {
        outState.putParcelable(COMMISSIONING_SESSION, sessionStore.getSession())
        outState.putParcelable(CURRENTLY_SELECTED_DEVICE, sessionStore.getSelectedDevice())
    }

    private fun finishSession() {
        val session = sessionStore.getSession()

        // A session that has started but not completed is still open on the node
        if (session != null && session.hasStarted && !session.isCommissioningCompleted) {
            component
                ?.commissionNode(
                    session.sessionId,
                    session.fabricId,
                    session.nodeId)
        }

        // The store is cleared whether or not a request was sent, including when component is
        // null, so onResume and onStepCompleted always leave it empty.
        sessionStore.clear()
    }

    private fun clearCredentials() {
        ssid = null
        password = null
    }

    override fun setCurrentStep(currentStep: MatterCommissioningWizardStep) {
        // This does nothing without a session; consumeMessage and hasNextStep read this value to
        // route messages.
        sessionStore.getSession()?.currentStep = currentStep
    }

    override fun onStepCompleted() {
        finishSession()
        clearCredentials()
        view?.finishWizard()
    }

    /**
     * With no stored session, only a "0" id passes. Each step is offered the message chosen by
     * messageType, and the first consuming step ends handling; an unrecognised messageType offers
     * nothing.
     */
    private fun handleNullResponse(response: MatterNullResponse) {
        val session = sessionStore.getSession()
        val multicastResponse = response.sessionId == "0"
        val sessionExists = multicastResponse || response.sessionId == session?.sessionId

        if (sessionExists) {
            wizardSteps.steps.forEach { step ->
                val consumed: Boolean =
                    when (response.messageType) {
                        "PairingConfirmation" -> consumeMessage(step, response.pairingConfirmationMessage)
                        "MatterCommissioningProgress" -> consumeMessage(step, response.progressMessage)
                        "MatterReadiness" -> consumeMessage(step, response.readinessMessage)
                        else -> false
                    }

                if (consumed) {
                    return
                }
            }

            // This is reached only when no step consumed the message. A progress message with
            // Failed pairing goes to UnknownError; anything else is dropped.
            val pairingFailed = response.progressMessage?.pairingStatus == PairingState.Failed
            val error = response.progressMessage

            if (pairingFailed) {
                view?.getStepScreen(MatterCommissioningWizardStep.UnknownError)
                showProgressState(error)
            }
        }
    }

    /**
     * Returning true stops the per-step loop, and a null message is never consumed. A readiness
     * message is consumed with no navigation unless the session is on CheckMatterReadiness, and
     * this happens for whichever step is offered it first.
     */
    private fun consumeMessage(step: MatterCommissioningWizardStep, message: CommissioningSessionMessage?): Boolean {
        if (null == message) return false

        val session = sessionStore.getSession()
        val currentStep = session?.currentStep

        if (message is ReadinessMessage && currentStep != MatterCommissioningWizardStep.CheckMatterReadiness) {
            return true
        }

        // A TimerExpired progress message jumps to the current step's timeout step when there is
        // one; without one it falls through to normal step handling. CancellationFailed is
        // consumed silently.
        if (message is ProgressMessage) {
            val timedOut = ControllerError.TimerExpired == message.failureReason
            val cancellationFailed = ControllerError.CancellationFailed == message.failureReason
            val timeoutStep = currentStep?.getTimeoutStep()

            if (timedOut && timeoutStep != null) {
                view?.getStepScreen(timeoutStep)
                showProgressState(message)
                return true
            } else if (cancellationFailed) {
                return true
            }
        }

        return handleStepMessage(step, message)
    }

    private fun handleStepMessage(step: MatterCommissioningWizardStep, message: CommissioningSessionMessage): Boolean {
        // If the criteria match but hasNextStep refuses, the else branch still tries the
        // alternates. The first alternate key whose criteria match the message selects the step
        // shown from the map; with no map or no match, the message is not consumed.
        val nextStepCriteria = step.getCompletionCriteria()
        val stepComplete = null != nextStepCriteria && nextStepCriteria.isEquivalentTo(message)

        if (stepComplete && hasNextStep(step)) {
            showStep(step)
            showProgressState(message)
            return true
        } else {
            val alternateCriteriaToStepMap = step.getAlternateCriteriaToStepMap()
            val matchingCriteriaKey = alternateCriteriaToStepMap?.keys?.firstOrNull { criteria -> criteria.isEquivalentTo(message) }

            if (alternateCriteriaToStepMap != null && matchingCriteriaKey != null) {
                view?.getStepScreen(alternateCriteriaToStepMap.getValue(matchingCriteriaKey))
                showProgressState(message)
                return true
            }
        }

        return false
    }

    /**
     * Returns true when a following step exists and it is not already the session's current step,
     * which stops a repeated message from re-showing that step. For example, with 4 steps, index 3
     * gives 4 <= 3, which is false, and && then skips steps[4]. An index of -1 checks steps[0].
     */
    private fun hasNextStep(currentStep: MatterCommissioningWizardStep): Boolean {
        val currentIndex = wizardSteps.steps.indexOf(currentStep)
        val thereAreMoreSteps = (currentIndex + 1) <= wizardSteps.steps.lastIndex
        val nextIndex = currentIndex.inc()

        return thereAreMoreSteps && (wizardSteps.steps[nextIndex] != sessionStore.getSession()?.currentStep)
    }

    private fun showStepError(view: MatterCommissioningWizardView, currentStep: MatterCommissioningWizardStep) {
        // A step without a timeout step falls back to UnknownError.
        val errorStep = currentStep.getTimeoutStep() ?: MatterCommissioningWizardStep.UnknownError
        view.getStepScreen(errorStep)
    }

    private fun showUnknownError(view: MatterCommissioningWizardView) {
        view.getStepScreen(MatterCommissioningWizardStep.UnknownError)
    }

    /**
     * Non-progress messages, including null, leave the view unchanged. Started asks the view to
     * retry the step, while Paired, Failed and Cancelled each reset it.
     */
    private fun showProgressState(message: CommissioningSessionMessage?) {
        val progress = message as? ProgressMessage
        val wizard = view
        val pairingState = progress?.pairingStatus

        when (pairingState) {
            PairingState.Started -> wizard?.retryStep()
            PairingState.Paired -> wizard?.reset()
            PairingState.Failed -> wizard?.reset()
            PairingState.Cancelled -> wizard?.reset()
            else -> Unit
        }
    }

    override fun onCancelPressed() {
        val wizard = view
        if (wizard != null) {
            // Uses the session's commissioning timeout, or 600000 ms without a session; when the
            // warning fires, the captured view is sent to UnknownError.
            wizard.scheduleWarning(
                sessionStore.getSession()?.commissioningTimeoutMillis
                    ?: 600000L
            ) {
                showUnknownError(wizard)
            }
        }
    }

    override fun onRetryPressed() {
        view?.getStepScreen(MatterCommissioningWizardStep.RequestFailedError)
    }

    override fun navigateToStep(step: MatterCommissioningWizardStep) {
        val wizard = view
        if (wizard != null) {
            // Only arms a timer, using the async message timeout or 60000 ms without a session. If
            // it fires, showStepError shows the step's timeout step or UnknownError.
            wizard.scheduleTimeout(
                sessionStore.getSession()?.asyncMessageTimeoutMillis
                    ?: 60000L
            ) {
                showStepError(wizard, step)
            }
        }
    }

    /**
     * These Bundle keys are shared by saveState and restoreState, so changing one stops earlier
     * saved state from restoring.
     */
    companion object {
        private const val COMMISSIONING_SESSION = "COMMISSIONING_SESSION"
        private const val CURRENTLY_SELECTED_DEVICE = "CURRENTLY_SELECTED_DEVICE"
        private const val EMPTY_STRING = ""
    }
}
