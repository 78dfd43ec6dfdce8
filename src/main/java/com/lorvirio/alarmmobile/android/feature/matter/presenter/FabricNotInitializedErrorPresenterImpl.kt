/*
 * Fills a commissioning error view with the fabric-not-initialized title and troubleshooting
 * message when the presenter starts, and offers a single cancel button. Retry repeats the wizard's
 * current step, and back navigation is refused. Nothing in this class sends requests or reads the
 * session.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import feature.matter.commissioning.CancelButton
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.resources2.StringResources

internal class FabricNotInitializedErrorPresenterImpl(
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

    /**
     * With no view or wizard attached, the ?. chain turns retry into a no-op.
     */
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
            setTitle(StringResources.matter_check_matter_readiness_fabric_error)
            setMessage(StringResources.matter_check_matter_readiness_fabric_error_troubleshooting_instructions)
            // Cancel is the only button shown, and it is built from the view itself through
            // apply's receiver.
            showButtons(
                listOf(
                    CancelButton(currentView = this)
                )
            )
        }
    }
}
