/*
 * Shows the device-not-found error inside the commissioning wizard, with cancel and retry buttons.
 * Retry shows progress and asks the model to commission the node again from the stored session, or
 * completes the wizard when the session or model is missing. When a cancel-commissioning response
 * arrives, an existing session is rebuilt from its id, timeouts, internal flag and multi-admin
 * device, and the wizard returns to CollectOnboardingPayload; without a session the wizard
 * completes.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.CancelCommissioningDeviceResponse
import commissioning.FabricNodeCommissionRequestHandler
import commissioning.FabricNodeCommissioner
import app.core2.AlarmAppContract
import feature.matter.commissioning.ActionButton2
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.CancelButton
import app.module2.ModuleAccessor
import app.resources2.StringResources
import app.ui.resource_ids.ErrorIds
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class MatterDeviceNotFoundErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, FabricNodeCommissioner>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {

    /**
     * The store is captured once at construction, and session reads go through it when each method
     * runs.
     */
    private val sessionStore = commissioningSessionDependencyProvider.moduleRegistry

    override fun initLayout() {
        // Do nothing.
    }

    /**
     * Content is set after the base onStart; the retry button calls retryLookup, while cancel is
     * built from the view itself.
     */
    override fun onStart() {
        super.onStart()
        installationView?.apply {
            setTitle(StringResources.matter_device_not_found_error_title)
            setMessage(StringResources.matter_device_not_found_error_message)
            showButtons(
                listOf<ButtonConfig>(
                    CancelButton(this),
                    ActionButton2(ErrorIds.retry) { retryLookup() }
                )
            )
        }
    }

    override fun onRetryClicked() {
        installationView?.wizard?.currentState
    }

    /**
     * Back navigation is allowed here, unlike on the request-failed screen.
     */
    override fun isBackAllowed(): Boolean {
        return true
    }

    override fun createComponent() = FabricNodeCommissionRequestHandler(mAlarmApplication, mRequestProcessor, this)

    override fun <T : ResponseBase> handleResponse(response: T, extraData: Bundle?) {
        super.handleResponse(response, extraData)

        if (response is CancelCommissioningDeviceResponse) {
            if (sessionStore.getSession() != null) {
                restartCommissioning()
                installationView?.wizard?.getStepScreen(MatterCommissioningWizardStep.CollectOnboardingPayload)
            } else {
                installationView?.wizard?.onWizardCompleted()
            }
        }
    }

    private fun restartCommissioning() {
        // The session is read before clear so that its values seed the new one; the "0" id and
        // timeout fallbacks apply only when it is null. multiAdminDevice is then assigned onto the
        // session returned by createSession.
        val session = sessionStore.getSession()
        sessionStore.clear()

        sessionStore.createSession(
            session?.sessionId ?: "0",
            session?.commissioningTimeoutMillis ?: 600000L,
            session?.asyncMessageTimeoutMillis ?: 60000L,
            session?.isInternal ?: false
        ).multiAdminDevice = session?.multiAdminDevice
    }

    private fun retryLookup() {
        // Progress is shown before the checks, so it is also set when the wizard completes
        // instead.
        installationView?.wizard?.setProgressVisible(true)

        val session = sessionStore.getSession()
        val commissioner = model

        if (session != null && commissioner != null) {
            commissioner.commissionNode(session.sessionId, session.fabricId, session.nodeId)
        } else {
            installationView?.wizard?.onWizardCompleted()
        }
    }
}
