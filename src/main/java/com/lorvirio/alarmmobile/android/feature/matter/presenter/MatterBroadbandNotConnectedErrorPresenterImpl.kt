/*
 * Shows the error screen used when the Matter readiness check finds broadband not connected,
 * reading the session's errorState. onStart fills in the title and troubleshooting message and
 * hides both the retry and continue buttons. That is why the continue and secondary handlers do
 * nothing. Retry and cancel both end the wizard, and back navigation is refused.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import android.view.View
import installation.BroadbandErrorInteractor
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import resources.StringResources
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import mattersession.CommissioningSessionDependencyProvider

internal class MatterBroadbandNotConnectedErrorPresenterImpl(
    application: AlarmApplication,
    commissioningSessionDependencyProvider: CommissioningSessionDependencyProvider,
) :
    BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, BroadbandErrorInteractor>(
        application,
        commissioningSessionDependencyProvider.getDependencies().errorState,
        commissioningSessionDependencyProvider
    ),
    BaseDeviceCommissioningErrorPresenter {

    override fun onRetryAvailable() {}

    override fun isBackAllowed(): Boolean = false

    override fun onRetryClicked() {
        installationView?.wizard?.finishWizard()
    }

    /**
     * Left empty because onStart hides the continue button.
     */
    override fun onContinueClicked() {}

    override fun onSecondaryAction() {}

    override fun onStart() {
        super.onStart()
        installationView?.apply {
            setTitle(StringResources.matter_check_matter_readiness_broadband_error)
            setMessage(StringResources.matter_check_matter_readiness_broadband_error_troubleshooting_instructions)
            setRetryButtonVisibility(View.GONE)
            setContinueButtonVisibility(View.GONE)
        }
    }

    override fun onCancelClicked() {
        installationView?.wizard?.finishWizard()
    }

}
