/*
 * Error screen for the `DclUnavailableError` step, with back navigation disabled. `onStart` sets
 * the title and message and builds the buttons from the session. Every session gets Cancel and
 * Restart. When the session's `isInternal` is true, there is also a proceed button that hands the
 * session, wizard and model to `ContinueCommissioningClickHandler`. A
 * `ContinueCommissioningDeviceResponse` arriving afterwards completes the `ValidatingDevice` step.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import app.matter.commissioning.ContinueCommissioningClickHandler
import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.ContinueCommissioningDeviceResponse
import commissioning.NodeAddHandler
import commissioning.NodeAddRequestHandler
import app.module2.ModuleAccessor
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.RestartButton
import feature.matter.commissioning.TransparentButton
import resources.R
import app.webservice.coroutine.ResponseBase

class DclUnavailableErrorPresenterImpl(
    application: AlarmAppContract,
    private val commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, NodeAddHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
),
    BaseDeviceCommissioningErrorPresenter {
    override fun createComponent(): NodeAddRequestHandler =
        NodeAddRequestHandler(mAlarmApplication, mRequestProcessor, this)

    override fun isBackAllowed(): Boolean = false

    override fun onStart() {
        super.onStart()
        // The buttons are built only inside this block, where the view was just seen as non-null.
        installationView?.let {
            it.setTitle(R.string.matter_unknown_error)
            it.setMessage(R.string.matter_unknown_error_message)
            it.showButtons(buildActions())
        }
    }

    override fun onRetryClicked() {
        installationView?.wizard?.currentState
    }

    override fun <T : ResponseBase?> showWebServiceResult(
        response: T,
        extraData: Bundle?
    ) {
        super.showWebServiceResult(response, extraData)
        // Only a `ContinueCommissioningDeviceResponse` moves the wizard on; any other response
        // gets just the base handling.
        when (response) {
            is ContinueCommissioningDeviceResponse -> {
                installationView?.wizard?.notifyStepCompleted(MatterCommissioningWizardStep.ValidatingDevice)
            }
        }
    }

    /**
     * Both lists start with Cancel and Restart, and internal sessions get a third, proceed button.
     */
    private fun buildActions(): List<ButtonConfig> =
        if (isRetryable()) {
            listOf(
                CancelButton(installationView!!),
                RestartButton(installationView!!),
                TransparentButton(R.string.matter_proceed_internal) {
                    // This runs on click, so it reads the session and wizard as they are at that
                    // moment, not when the buttons were built.
                    ContinueCommissioningClickHandler().onContinueClicked(
                        commissioningSessionDependencyProvider.moduleRegistry.getSession(),
                        installationView?.wizard,
                        model
                    )
                }
            )
        } else {
            listOf(
                CancelButton(installationView!!),
                RestartButton(installationView!!)
            )
        }

    /**
     * A missing session counts as not internal, which leaves only the two-button list.
     */
    private fun isRetryable(): Boolean =
        commissioningSessionDependencyProvider.moduleRegistry.getSession()?.isInternal == true

    override fun initLayout() {
        // no-op
    }
}
