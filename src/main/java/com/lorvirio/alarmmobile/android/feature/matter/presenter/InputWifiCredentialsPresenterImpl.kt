/*
 * Runs the Wi-Fi credentials step of a Matter commissioning wizard. It checks the SSID and
 * password as they are typed, enables the action, and sends a start-commissioning request for the
 * session in moduleRegistry. When that response arrives, it saves the fabric and node ids into the
 * same session and moves the wizard on. onReady2 decides first: a started session skips ahead, a
 * multi-admin device submits the constant credentials, and otherwise the view's current text is
 * used.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.StartCommissioningDeviceRequestBody
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.InputWifiCredentialsView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.StartCommissioningDeviceResponse
import commissioning.CommissioningHandler
import commissioning.CommissioningRequestHandler
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class InputWifiCredentialsPresenterImpl(
    application: AlarmAppContract,
    private val commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<InputWifiCredentialsView, CommissioningHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), InputWifiCredentialsPresenter {

    /**
     * ssidNotBlank and passwordValid together gate the action through updateSubmitEnabled. The
     * password starts valid, so an untouched empty password does not block it.
     */
    private var ssidNotBlank = false
    private var passwordValid = true
    /**
     * This is set once the SSID has held any text. Clearing the field afterwards then shows the
     * error, while a field that was empty from the start stays quiet.
     */
    private var ssidEdited = false

    /**
     * This is set by submitCredentials, including the automatic submits from onReady2, and
     * onCancel reads it.
     */
    private var submitting = false

    /**
     * A session with hasStarted (set by saveFabricAndNode) skips submitting entirely. Otherwise a
     * request is sent only for a multi-admin device or when the view already holds a non-blank
     * SSID and a non-null password.
     */
    override fun onReady2() {
        super.onReady2()

        if (moduleRegistry.getSession()?.hasStarted == true) {
            advanceWizard()
            return
        } else if (moduleRegistry.getSession()?.multiAdminDevice != null) {
            submitCredentials(PLACEHOLDER_SSID, PLACEHOLDER_PASSWORD)
            return
        }

        val ssid = installationView?.getSsid()
        val password = installationView?.getPassword()

        if (!ssid.isNullOrBlank() && password != null) {
            submitCredentials(ssid, password)
        }
    }

    override fun onSsidChanged(ssid: String) {
        // The trim matters: "  " gives ssidNotBlank false but is not empty, so it takes the error
        // branch and marks the field edited.
        ssidNotBlank = ssid.trim().isNotEmpty()
        if (ssidNotBlank) {
            installationView?.showNextStep()
            ssidEdited = true
        } else if (ssid.isNotEmpty()) {
            installationView?.showSsidError()
            ssidEdited = true
        } else if (ssidEdited) {
            // An emptied field only shows the error once the SSID has been edited
            installationView?.showSsidError()
        }
        updateSubmitEnabled()
    }

    override fun onPasswordChanged(password: String) {
        // A password of 64 characters passes, while 65 calls showWifiHelp and disables the action.
        // Empty is valid.
        passwordValid = password.length <= 64
        if (passwordValid) {
            installationView?.clearCredentials()
        } else {
            installationView?.showWifiHelp()
        }
        updateSubmitEnabled()
    }

    override fun initLayout() {
    }

    override fun createComponent(): CommissioningRequestHandler {
        return CommissioningRequestHandler(mAlarmApplication, mRequestProcessor, this)
    }

    override fun submitCredentials(ssid: String, password: String) {
        submitting = true
        installationView?.showPasswordError()
        // Both checks use &&, so the credentials are passed to showCredentials only when neither
        // value equals its constant; if just one matches, nothing is shown.
        if (ssid != PLACEHOLDER_SSID && password != PLACEHOLDER_PASSWORD) {
            installationView?.showCredentials(ssid, password)
        }
        // With no session, no request is sent, but submitting stays true.
        if (moduleRegistry.getSession() != null) {
            model?.startCommissioning(
                sessionId = moduleRegistry.getSession()?.sessionId ?: "0",
                requestBody = buildRequestBody(ssid, password)
            )
        }
    }

    /**
     * Only a StartCommissioningDeviceResponse saves ids and advances; other responses get only the
     * base handling.
     */
    override fun <T : ResponseBase> onResponseReceived(response: T, extraData: Bundle?) {
        super.onResponseReceived(response, extraData)
        (response as? StartCommissioningDeviceResponse)?.let {
            saveFabricAndNode(it.fabricId, it.nodeId)
            advanceWizard()
        }
    }

    /**
     * If a submit has happened, the wizard is cancelled; otherwise it is only dismissed.
     */
    override fun onCancel() {
        val wizard = installationView?.wizard

        if (submitting) {
            wizard?.cancelWizard()
        } else {
            wizard?.dismissWizard()
        }
    }

    /**
     * Missing session values fall back to fabricId "0", an empty payload and 600000 ms. The
     * Duration round trip keeps milliseconds unchanged (600000 stays 600000); toInt keeps only the
     * low 32 bits above Int.MAX_VALUE.
     */
    private fun buildRequestBody(ssid: String, password: String): StartCommissioningDeviceRequestBody {
        return StartCommissioningDeviceRequestBody(
            moduleRegistry.getSession()?.fabricId ?: "0",
            moduleRegistry.getSession()?.onboardingPayload.orEmpty(),
            ssid,
            password,
            (moduleRegistry.getSession()?.commissioningTimeoutMillis ?: 600000L)
                .toDuration(DurationUnit.MILLISECONDS)
                .inWholeMilliseconds.toInt()
        )
    }

    /**
     * Setting hasStarted makes a later onReady2 advance without resubmitting.
     */
    private fun saveFabricAndNode(fabricId: String, nodeId: String) {
        moduleRegistry.getSession()?.apply {
            this.fabricId = fabricId
            this.nodeId = nodeId
            this.hasStarted = true
        }
    }

    /**
     * With the flag on, the step is reported complete with a 3000 ms timeout; otherwise the same
     * step is shown.
     */
    private fun advanceWizard() {
        if (FeatureFlags.isMobileViewEnabled()) {
            installationView?.wizard?.notifyStepCompleted(
                MatterCommissioningWizardStep.InputWifiCredentials,
                INPUT_CREDENTIALS_TIMEOUT_MS
            )
        } else {
            installationView?.wizard?.showStep(
                MatterCommissioningWizardStep.InputWifiCredentials
            )
        }
    }

    private fun updateSubmitEnabled() {
        installationView?.setActionEnabled(ssidNotBlank && passwordValid)
    }

    /**
     * This is read on each access, so it always reflects the provider's current registry.
     */
    private val moduleRegistry
        get() = commissioningSessionDependencyProvider.moduleRegistry

    companion object {
        private const val PLACEHOLDER_SSID = "PLACEHOLDER_SSID"
        private const val PLACEHOLDER_PASSWORD = "PLACEHOLDER_PASSWORD"
        private const val INPUT_CREDENTIALS_TIMEOUT_MS = 3000L
    }
}
