/*
 * Shows the error screen for when the maximum number of Matter services has been reached, with a
 * title, a message, and cancel and restart buttons. Unlike the other error presenters here, it
 * overrides createComponent to return a NoOpCommandHandler. The view is filled in onStart after
 * the base start. Back is refused, and retry finishes the wizard.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import androidx.compose.runtime.internal.StabilityInferred
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.RestartButton
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.resources2.StringResources

@StabilityInferred(parameters = 0)
class MaximumMatterServicesReachedErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, LoginCommandHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {
    override fun onStart() {
        super.onStart()

        // buildActions runs inside this null-checked block, so its assertions on installationView
        // hold when it is reached from here.
        installationView?.apply {
            setTitle(StringResources.matter_maximum_services_reached_error_title)
            setMessage(StringResources.matter_maximum_services_reached_error_message)

            showButtons(buildActions())
        }
    }

    override fun initLayout() {
        // Resources set in onStart
    }

    /**
     * Supplies a NoOpCommandHandler as the LoginCommandHandler component in place of the base
     * class default.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun isBackAllowed() = false

    /**
     * Retry finishes the wizard; with no view or wizard the call is skipped.
     */
    override fun onRetryClicked() {
        installationView?.wizard?.finishWizard()
    }

    private fun buildActions(): List<ButtonConfig> {
        // installationView may return null, and each button receives whatever it returns.
        return listOf(CancelButton(installationView!!), RestartButton(installationView!!))
    }
}
