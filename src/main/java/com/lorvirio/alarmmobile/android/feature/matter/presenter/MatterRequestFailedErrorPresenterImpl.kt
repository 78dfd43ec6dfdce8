/*
 * Shows the request-failed error inside the commissioning wizard with cancel and restart buttons.
 * initLayout stays empty, and the title, message and buttons are set in onStart after the base
 * class runs.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.RestartButton
import app.module2.ModuleAccessor
import app.resources2.StringResources

@StabilityInferred(parameters = 0)
class MatterRequestFailedErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, LoginCommandHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {

    override fun initLayout() {
        // Do nothing.
    }

    override fun onStart() {
        super.onStart()
        installationView?.apply {
            setTitle(StringResources.matter_request_failed_error)
            setMessage(StringResources.matter_request_failed_error_message)
            showButtons(listOf<ButtonConfig>(CancelButton(this), RestartButton(this)))
        }
    }

    /**
     * Returns false so back navigation is refused here, leaving the cancel and restart buttons as
     * the ways out, unlike the device-not-found screen, which allows back.
     */
    override fun isBackAllowed(): Boolean {
        return false
    }

    override fun onRetryClicked() {
        installationView?.wizard?.currentState
    }
}
