/*
 * Shows a loading screen while device settings are being configured. When the presenter becomes
 * ready, it sets the loading title and instruction and shows the ConfiguringDeviceSettings wizard
 * step. With the mobile-view flag on, it also reports that step complete with 3000 as the second
 * argument; with the flag off, nothing here advances the wizard. A back press dismisses the whole
 * wizard.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.resources2.StringResources
import app.util2.FeatureFlags

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterBaseLoadingView

import commissioning.UnsupportedRequestHandler

class ConfiguringDeviceSettingsPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor
) : BaseInstallationPresenterV2Impl<MatterBaseLoadingView, ViewCallbacks>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
),
    MatterBaseLoadingPresenter {
    override fun createComponent(): UnsupportedRequestHandler {
        return UnsupportedRequestHandler(mAlarmApplication, mRequestProcessor, this)
    }

    override fun initLayout() {
        // no UI initialization needed
    }

    override fun onBackPressed() {
        installationView?.wizard?.dismissWizard()
    }

    /**
     * Defers to the default from MatterBaseLoadingPresenter; the explicit super qualifier selects
     * that interface's version.
     */
    override fun isBackAllowed(): Boolean = super<MatterBaseLoadingPresenter>.isBackAllowed()

    override fun onReady() {
        super.onReady()
        // All view work is skipped when no installation view is attached.
        val view = installationView
        if (view != null) {
            view.setLoadingTitle(StringResources.matter_configuring_device_settings_title)
            view.setLoadingDescription(StringResources.matter_configuring_device_settings_instruction)
            view.wizard
                ?.showStep(MatterCommissioningWizardStep.ConfiguringDeviceSettings)
            if (FeatureFlags.isMobileViewEnabled()) {
                view.wizard?.notifyStepCompleted(
                    MatterCommissioningWizardStep.ConfiguringDeviceSettings,
                    3000
                )
            }
        }
    }
}
