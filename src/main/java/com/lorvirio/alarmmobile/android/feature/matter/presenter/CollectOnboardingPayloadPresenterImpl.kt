/*
 * Collects a Matter onboarding payload, either a scanned string starting with "MT:" or a typed
 * pairing code of 11 or 21 characters that passes the validator, then stores it on the
 * commissioning session and submits it through the model. View callbacks drive button enablement
 * and a warning flag kept in shouldShowWarning, which onViewResumed restores later. A multi-admin
 * device first updates the session timeout, then feeds its manual code into the same submit path.
 * When a LookupDeviceInfoResponse arrives, device details are saved and the progress step becomes
 * 6. The wizard then either opens Wi-Fi credential entry (11-character flow) or completes this
 * step.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import android.os.SystemClock

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.matter.commissioning2.CommissioningSessionStore
import app.module2.ModuleAccessor
import app.torvavio.RequestClient
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterMultiAdminDevice
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CollectOnboardingPayloadView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.LookupDeviceInfoResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import commissioning.OnboardingHandler
import commissioning.OnboardingRequestHandler

import app.matter.commissioning2.ManualPairingCodeValidator as ScreenHolder

import installation.InstallationTracker as InstallationProgressBarStateManager

class CollectOnboardingPayloadPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    commissioningSessionDependencyProvider: ModuleAccessor,
    installationProgressBarStateManager: InstallationProgressBarStateManager
) : AlarmPresenterImpl<CollectOnboardingPayloadView, OnboardingHandler>(
    application,
    msaManager,
    requestProcessor
),
    CollectOnboardingPayloadPresenter {
    private val commissioningSessionDependencyProvider: ModuleAccessor
    private val sessionDependency: CommissioningSessionStore
        private get() = commissioningSessionDependencyProvider.moduleRegistry

    /////////////////////////////////////////////////////////////////////////
    // State tracking
    /////////////////////////////////////////////////////////////////////////
    private var isDetailsExpanded = false
    /**
     * Last requested warning visibility, kept even while no view is attached so onViewResumed can
     * reapply it.
     */
    private var shouldShowWarning = false
    /**
     * Set only by an 11-character submission and cleared once the lookup response has used it.
     */
    private var showWifiAfterLookup =
        false // controls whether we show wifi entry after a manual lookup call
    /**
     * Receives the installation step and the progress bar visibility once the device lookup
     * succeeds.
     */
    private val installationProgressBarStateManager: InstallationProgressBarStateManager

    /////////////////////////////////////////////////////////////////////////
    // Presenter interface implementation
    /////////////////////////////////////////////////////////////////////////
    override fun createComponent(): OnboardingRequestHandler {
        return OnboardingRequestHandler(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onQrCodeScanned(qrCode: String) {
        // The check is a case-sensitive "MT:" prefix test; any other scan sends the view back
        // without touching the session or the model.
        if (!isQrPayload(qrCode)) {
            if (view != null) {
                view!!.navigateBack()
            }
            return
        }
        applyOnboardingPayload(qrCode)
    }

    override fun onManualCodeChanged(manualPairingCode: String) {
        if (view != null) {
            // The button follows validity on every edit. An invalid non-empty code disables the
            // button but leaves the warning as it was, so the warning appears only after a failed
            // submit.
            val isValid = isValidManualCode(manualPairingCode)
            view!!.setActionEnabled(isValid)
            // Hide warning when the code is empty or valid
            if (manualPairingCode.isEmpty() || isValid) {
                setWarningVisible(false)
            }
        }
    }

    override fun onToggleDetails() {
        if (view != null) {
            view!!.showProgress()
        }
        // The flag flips even when no view is attached; onViewResumed reads it to decide whether
        // to hide the scanner.
        isDetailsExpanded = !isDetailsExpanded
    }

    override fun onManualCodeSubmitted(manualPairingCode: String) {
        // Without a view nothing happens at all, not even submission; the multi-admin path has
        // still stored its device and timeout on the session by then.
        if (view != null) {
            if (isValidManualCode(manualPairingCode)) {
                // Example: an 11-character code sets the Wi-Fi-after-lookup flag and marks the
                // session as the 11-digit flow. A 21-character code marks the session false and
                // leaves the Wi-Fi flag as it was.
                val is11DigitFlow = manualPairingCode.length == 11
                if (is11DigitFlow) {
                    showWifiAfterLookup = true
                }
                val session = sessionDependency.getSession()
                if (session != null) {
                    session.is11DigitFlow = is11DigitFlow
                }
                setWarningVisible(false)
                view!!.setActionEnabled(true)
                applyOnboardingPayload(manualPairingCode)
            } else {
                setWarningVisible(true)
                view!!.setActionEnabled(false)
            }
            // Called on every submit while a view is attached, whether the code was valid or not.
            view!!.onFenceUpdated()
        }
    }

    override fun onHelpClicked() {
        if (view != null) {
            view!!.showPayloadError()
        }
    }

    override fun onMultiAdminDeviceFound(multiAdminDevice: MatterMultiAdminDevice) {
        val session = sessionDependency.getSession()
        if (session != null) {
            session.multiAdminDevice = multiAdminDevice
            // Update the session commissioning timeout
            val commissioningTimeout = multiAdminDevice.commissioningWindowExpirationTimeMillis -
                    SystemClock.elapsedRealtime()
            // The window end is compared against SystemClock.elapsedRealtime(), so it is read as a
            // time on that clock. Example: an end of 200000 at elapsed 80000 gives a timeout of
            // 120000. An end at or before now logs an error and keeps the session's earlier
            // timeout.
            if (commissioningTimeout <= 0) {
                Logger2.logError(
                    "Unexpected commissioning window expiration time in the past for multi-admin device: "
                            + multiAdminDevice
                            + "\nUsing existing commissioning timeout millis: "
                            + session.commissioningTimeoutMillis
                )
            } else {
                session.commissioningTimeoutMillis = commissioningTimeout
            }
            // Reuses the manual submit path, so the device's code must pass the same length and
            // validator checks, and a view must be attached, before it is applied.
            onManualCodeSubmitted(multiAdminDevice.manualPairingCode)
        }
    }

    override fun onViewResumed(manualPairingCode: String) {
        if (view != null) {
            // Hides the scanner when details were toggled an odd number of times.
            if (isDetailsExpanded) {
                view!!.hideScanner()
            }
            // Reapplies the warning state recorded by setWarningVisible; this method only ever
            // enables the button, never disables it.
            setWarningVisible(shouldShowWarning)
            // Only enable button after returning to code entry, when the code is valid
            if (isValidManualCode(manualPairingCode)) {
                view!!.setActionEnabled(true)
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // System events
    /////////////////////////////////////////////////////////////////////////
    public override fun onResume() {
        super.onResume()
        val session = sessionDependency.getSession()
        if (session != null) {
            // Resets the 11-digit marker on each resume so that only a new submission can set it
            // again. With no session, neither the scanner nor manual entry is shown here.
            session.is11DigitFlow = false
            if (session.isManualMultiAdmin) {
                if (view != null) {
                    view!!.showManualEntry()
                }
            } else {
                if (view != null) {
                    view!!.showScanner()
                }
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // Utility functions
    /////////////////////////////////////////////////////////////////////////
    private fun isValidManualCode(manualPairingCode: String): Boolean {
        // Length is checked first, so the validator runs only for 11- or 21-character input; a
        // 12-character code fails without reaching it.
        return validManualCodeLengths.contains(manualPairingCode.length)
                && ScreenHolder().isValid(manualPairingCode)
    }

    private fun isQrPayload(barcode: String): Boolean {
        return barcode.startsWith("MT:")
    }

    override fun <T : ResponseBase?> showResultWithState(data: T, extraData: Bundle) {
        super.showResultWithState(data, extraData)
        // Only the device-info lookup response is handled; other responses get just the base
        // handling.
        if (data is LookupDeviceInfoResponse) {
            sessionDependency.setDeviceDetails(
                data.productName,
                data.deviceImageUrl
            )
            //Set progress step to 6 after we get the lookup deviceinfo call done
            installationProgressBarStateManager.installationStep = 6

            // Consumes the flag set by an 11-character submit: the wizard is asked for the Wi-Fi
            // step screen and the progress bar is shown with 0 as its second argument. Otherwise
            // this step is reported complete.
            if (showWifiAfterLookup) {
                view?.wizard?.getStepScreen(MatterCommissioningWizardStep.InputWifiCredentials)
                showWifiAfterLookup = false // reset
                installationProgressBarStateManager.setProgressBarVisible(true, 0)
            } else {
                view?.wizard?.notifyStepCompleted(
                    MatterCommissioningWizardStep.CollectOnboardingPayload
                )
            }
        }
    }

    private fun applyOnboardingPayload(onboardingPayload: String) {
        val session = sessionDependency.getSession()
        if (session != null) {
            // Without a session nothing is stored, shown or submitted. Wizard progress is shown
            // first. While model is null, submission is skipped but the payload is still kept on
            // the session.
            view?.wizard?.setProgressVisible(true)
            session.onboardingPayload = onboardingPayload
            if (model != null) {
                model!!.submitOnboarding(session.sessionId, onboardingPayload)
            }
            // For manual multi-admin sessions, a device is built from the payload and the current
            // timeout with an empty first value, replacing any device that onMultiAdminDeviceFound
            // stored just before.
            if (session.isManualMultiAdmin) {
                session.multiAdminDevice =
                    MatterMultiAdminDevice(
                        "",
                        onboardingPayload,
                        session.commissioningTimeoutMillis
                    )
            }
        }
    }

    private fun setWarningVisible(visible: Boolean) {
        if (view != null) {
            view!!.setPayloadVisible(visible)
        }
        // Recorded even when no view is attached, so the state survives until onViewResumed.
        shouldShowWarning = visible
    }

    companion object {
        /**
         * The only manual code lengths accepted; length 11 also selects the Wi-Fi-after-lookup
         * flow.
         */
        private val validManualCodeLengths = listOf(11, 21)
    }

    /**
     * Assigns the constructor arguments after the superclass constructor has run;
     * sessionDependency relies on the first one.
     */
    init {
        this.commissioningSessionDependencyProvider = commissioningSessionDependencyProvider
        this.installationProgressBarStateManager = installationProgressBarStateManager
    }
}
