/*
 * Shows the device-type error screen with the service-plan troubleshooting message, offering
 * cancel and restart with no internal-session proceed option. Restart ends the wizard through
 * onWizardCompleted. Retry repeats the current step, and back is refused.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.DefaultButton2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.resources2.StringResources

internal class DeviceTypeNotSupportedByServicePlanErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, LoginCommandHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {
    override fun initLayout() {
        // Content is set up in onStart().
    }

    override fun onRetryClicked() {
        installationView?.wizard?.retryStep()
    }

    override fun isBackAllowed(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // Inside apply, this is the error view, so CancelButton and the restart lambda both
        // receive it directly and need no !! assertion.
        installationView?.apply {
            setTitle(StringResources.matter_collect_onboarding_payload_device_type_error)
            setMessage(StringResources.matter_collect_onboarding_payload_service_plan_error_troubleshooting_instructions)
            // The list is fixed: unlike the firmware error screens, no session check adds further
            // buttons.
            showButtons(
                listOf(
                    CancelButton(this),
                    DefaultButton2(
                        textId = StringResources.restart,
                        listener = {
                            onRestartClicked(this)
                        }
                    )
                )
            )
        }
    }

    /**
     * The view parameter is never read; the call only reaches the wizard, and it does nothing if
     * the view or wizard is null.
     */
    private fun onRestartClicked(view: BaseDeviceCommissioningErrorView) {
        installationView?.wizard?.onWizardCompleted()
    }
}
