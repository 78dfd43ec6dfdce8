/*
 * Shows a loading screen while the device is connected to the system; this presenter handles no
 * web service responses itself. Once ready, it sets the title and description and shows the
 * `ConnectingDeviceToSystem` step. It reports that step completed, with a `3000L` argument, only
 * when the mobile-view feature flag is on.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterBaseLoadingView
import commissioning.UnsupportedRequestHandler
import app.module2.ModuleAccessor
import resources.R
import app.util2.FeatureFlags

class ConnectingDeviceToSystemPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<MatterBaseLoadingView, ViewCallbacks>(
        application,
        commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
        commissioningSessionDependencyProvider
    ),
    MatterBaseLoadingPresenter {
    override fun createComponent(): UnsupportedRequestHandler =
        UnsupportedRequestHandler(mAlarmApplication, mRequestProcessor, this)

    override fun onBackPressed() {
        installationView?.wizard?.currentState
    }

    /**
     * The view is set up only if one is attached. Without the feature flag, nothing in this
     * presenter completes the step.
     */
    override fun onReady() {
        super.onReady()
        installationView?.let {
            it.setLoadingTitle(R.string.matter_connecting_device_to_system_title)
            it.setLoadingDescription(R.string.matter_connecting_device_to_system_instruction)
            it.wizard?.showStep(MatterCommissioningWizardStep.ConnectingDeviceToSystem)
            if (FeatureFlags.isMobileViewEnabled()) {
                it.wizard?.notifyStepCompleted(MatterCommissioningWizardStep.ConnectingDeviceToSystem, 3000L)
            }
        }
    }

    override fun initLayout() {
        // no-op
    }
}
