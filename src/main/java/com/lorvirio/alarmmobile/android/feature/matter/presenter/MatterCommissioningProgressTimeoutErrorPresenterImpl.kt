/*
 * Shows the error screen for a commissioning step whose timer expired. On start it sets a title
 * chosen from errorStep, a fixed timeout message, and Cancel and Restart buttons built around the
 * view. Retrying cancels the whole wizard, and back navigation is refused.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.RestartButton

class MatterCommissioningProgressTimeoutErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor,
    private val errorStep: MatterCommissioningWizardStep
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, LoginCommandHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {

    override fun initLayout() {
    }

    /**
     * The view is filled only when it is attached; with a null view, onStart does nothing beyond
     * the base call.
     */
    override fun onStart() {
        super.onStart()

        installationView?.let {
            with(it) {
                setTitle(getErrorTitleRes())
                setMessage(StringResources.matter_progress_timeout_error_message)
                showButtons(
                    listOf(
                        CancelButton(it),
                        RestartButton(it)
                    )
                )
            }
        }
    }

    /**
     * Retry does not rerun the failed step here; it ends the wizard through cancelWizard.
     */
    override fun onRetryClicked() {
        installationView?.wizard?.cancelWizard()
    }

    /**
     * Returning false blocks back presses while this error is shown.
     */
    override fun isBackAllowed(): Boolean {
        return false
    }

    /**
     * Each of the three timer-expired steps has its own title. Any other step, such as
     * InputWifiCredentials, falls back to the generic timeout title.
     */
    private fun getErrorTitleRes(): Int {
        return when (errorStep) {
            MatterCommissioningWizardStep.ValidatingDeviceTimerExpired ->
                StringResources.matter_validating_device_timeout_error_title

            MatterCommissioningWizardStep.ConfiguringDeviceSettingsTimerExpired ->
                StringResources.matter_configuring_device_settings_timeout_error_title

            MatterCommissioningWizardStep.ConnectingDeviceToSystemTimerExpired ->
                StringResources.matter_connecting_device_to_system_timeout_error_title

            else -> StringResources.matter_generic_progress_timeout_error_title
        }
    }
}
