/*
 * Shows a generic unknown-error screen in the Matter commissioning wizard. On start it sets a
 * title and message and offers cancel and restart buttons built from the view. The base presenter
 * gets the selected device from the ModuleAccessor's module registry at construction. Back is
 * refused, and retry ends the wizard with finishWizard.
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
class MatterUnknownErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, LoginCommandHandler>(
        application,
        commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
        commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {

    override fun onStart() {
        super.onStart()

        // Inside apply, this is the non-null view, so both buttons receive the same attached view;
        // if no view is attached, nothing is shown.
        installationView?.apply {
            setTitle(StringResources.matter_unknown_error)
            setMessage(StringResources.matter_unknown_error_message)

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

    override fun isBackAllowed() = false

    /**
     * Retry finishes the wizard rather than restarting a step; the call is skipped when there is
     * no view or wizard.
     */
    override fun onRetryClicked() {
        installationView?.wizard?.finishWizard()
    }
}
