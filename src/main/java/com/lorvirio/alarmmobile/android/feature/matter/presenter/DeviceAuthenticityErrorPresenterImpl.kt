/*
 * Fills a commissioning error view with the attestation-failed title and message, and picks its
 * buttons when the presenter starts. The button list depends on the session read from the module
 * registry. An internal session gets a proceed button beside cancel, which passes that session,
 * the wizard and the model to ContinueCommissioningClickHandler. A
 * ContinueCommissioningDeviceResponse arriving in showWebServiceResult marks the wizard's
 * ValidatingDevice step complete. Retry repeats the current wizard step, and back navigation is
 * refused.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.os.Bundle
import android.view.View
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.TransparentButton
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.ContinueCommissioningDeviceResponse
import commissioning.NodeAddHandler
import commissioning.NodeAddRequestHandler
import app.controller.BaseController
import app.core2.AlarmAppContract
import app.matter.commissioning.ContinueCommissioningClickHandler
import app.module2.ModuleAccessor
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase

internal class DeviceAuthenticityErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, NodeAddHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {
    /**
     * Kept so the session is looked up again on each canProceed check and proceed click, not fixed
     * at construction.
     */
    private val sessionDependencyProvider = commissioningSessionDependencyProvider

    /**
     * Only called from onStart inside installationView?.apply, so the !! assertions meet a
     * non-null view there; calling it elsewhere with no view attached would throw.
     */
    private fun buildActions(): List<ButtonConfig> {
        // An internal session yields two buttons, cancel then proceed; any other case yields
        // cancel alone.
        return if (canProceed()) {
            listOf(
                CancelButton(installationView!!),
                TransparentButton(
                    textId = StringResources.matter_proceed_internal,
                    listener = ::onProceedClicked
                )
            )
        } else {
            listOf(CancelButton(installationView!!))
        }
    }

    override fun initLayout() {
        // Content is set up in onStart().
    }

    override fun onRetryClicked() {
        installationView?.wizard?.retryStep()
    }

    override fun isBackAllowed(): Boolean {
        // Back is not offered on this screen.
        return false
    }

    override fun onStart() {
        super.onStart()
        installationView?.apply {
            setTitle(StringResources.matter_attestation_failed_title)
            setMessage(StringResources.matter_attestation_failed_message)
            // The list is rebuilt on every start, so a change in the session's internal flag shows
            // the next time the screen starts.
            showButtons(buildActions())
        }
    }

    override fun createComponent(): BaseController {
        return NodeAddRequestHandler(mAlarmApplication, mRequestProcessor, this)
    }

    override fun <T : ResponseBase?> showWebServiceResult(
        response: T,
        extraData: Bundle?
    ) {
        super.showWebServiceResult(response, extraData)

        // Other response types get only the base handling above.
        if (response is ContinueCommissioningDeviceResponse) {
            installationView?.wizard?.notifyStepCompleted(
                MatterCommissioningWizardStep.ValidatingDevice
            )
        }
    }

    /**
     * The unused view parameter lets ::onProceedClicked fit the button listener type.
     */
    private fun onProceedClicked(view: View) {
        ContinueCommissioningClickHandler().onContinueClicked(
            sessionDependencyProvider.moduleRegistry.getSession(),
            installationView?.wizard,
            model
        )
    }

    private fun canProceed(): Boolean {
        // A missing session counts as not internal, so the proceed button stays hidden.
        return sessionDependencyProvider.moduleRegistry.getSession()?.isInternal ?: false
    }
}
