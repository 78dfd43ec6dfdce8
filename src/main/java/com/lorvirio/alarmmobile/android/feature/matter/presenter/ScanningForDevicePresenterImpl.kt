/*
 * Presents the scanning-for-device loading step of the Matter commissioning wizard. When the
 * presenter becomes ready, it sets the loading title and description and shows the
 * ScanningForDevice step. If the mobile view feature flag is on, it also reports that step
 * completed after 3000 ms. The component is an UnsupportedRequestHandler built from the
 * application, the request processor and this presenter. Pressing back finishes the wizard.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import app.controller.ViewCallbacks
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterBaseLoadingView
import commissioning.UnsupportedRequestHandler
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.resources2.StringResources
import app.util2.FeatureFlags

@StabilityInferred(parameters = 0)
class ScanningForDevicePresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<MatterBaseLoadingView, ViewCallbacks>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), MatterBaseLoadingPresenter {

    override fun onReady2() {
        super.onReady2()
        installationView?.apply {
            setLoadingTitle(StringResources.matter_scanning_for_device_title)
            setLoadingDescription(StringResources.matter_scanning_for_device_instruction)

            wizard?.showStep(MatterCommissioningWizardStep.ScanningForDevice)

            // With the flag off, this presenter does not report the step completed; it only shows
            // it.
            if (FeatureFlags.isMobileViewEnabled()) {
                wizard?.notifyStepCompleted(
                    MatterCommissioningWizardStep.ScanningForDevice,
                    delayMs = 3000L
                )
            }
        }
    }

    override fun initLayout() {
        // Resources set in onReady2()
    }

    override fun createComponent() = UnsupportedRequestHandler(mAlarmApplication, mRequestProcessor, this)

    /**
     * Back ends the whole wizard with finishWizard; it is a no-op without a view or wizard.
     */
    override fun onBackPressed() {
        installationView?.wizard?.finishWizard()
    }

    /**
     * The qualified super call picks the MatterBaseLoadingPresenter default over the one inherited
     * from the base installation presenter.
     */
    override fun isBackAllowed() = super<MatterBaseLoadingPresenter>.isBackAllowed()
}
