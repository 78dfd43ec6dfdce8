/*
 * Shows the error screen for a Matter pairing that failed to start, with a title, a
 * contact-support message, and cancel and restart buttons built from the view. The base presenter
 * is given the selected device from the ModuleAccessor's module registry. It follows the same
 * onStart pattern as the other error presenters, except that back navigation is allowed here.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import androidx.compose.runtime.internal.StabilityInferred
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.RestartButton
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.resources2.StringResources

@StabilityInferred(parameters = 0)
class PairingFailedToStartErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, LoginCommandHandler>(
        application,
        commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
        commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {

    override fun onStart() {
        super.onStart()

        // Nothing is shown if no view is attached when onStart runs, because the title, message
        // and buttons are all set inside this null-checked block.
        installationView?.apply {
            setTitle(StringResources.matter_pairing_failed_to_start_error)
            setMessage(StringResources.matter_contact_support_instruction)

            showButtons(
                listOf<ButtonConfig>(
                    CancelButton(this),
                    RestartButton(this)
                )
            )
        }
    }

    override fun initLayout() {
        // Resources set in onStart
    }

    /**
     * Returns true, unlike the other error screens here, so the user can leave with back as well
     * as with the buttons.
     */
    override fun isBackAllowed() = true

    /**
     * Retry ends the wizard with finishWizard; it is a no-op without a view or wizard.
     */
    override fun onRetryClicked() {
        installationView?.wizard?.finishWizard()
    }
}
