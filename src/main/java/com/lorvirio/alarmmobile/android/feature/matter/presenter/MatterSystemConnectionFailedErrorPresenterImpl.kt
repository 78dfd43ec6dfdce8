/*
 * Shows the wifi-off error screen in the Matter commissioning wizard when the system connection
 * fails, with a red-tinted icon, a title, a troubleshooting message and a row of buttons. The base
 * installation presenter is built with the selected device taken from the module registry of the
 * given ModuleAccessor. The view is filled in onStart, after super.onStart, and the buttons depend
 * on a permission check made at that moment. With the panel wifi permission the user gets cancel,
 * restart and troubleshoot; without it, the user gets cancel and the stock restart button.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import androidx.compose.runtime.internal.StabilityInferred
import feature.matter.commissioning.ActionButton2 as ActionButton
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.CancelButton
import feature.matter.commissioning.DefaultButton2 as DefaultButton
import feature.matter.commissioning.RestartButton
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.BaseDeviceCommissioningErrorView
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.module2.ModuleAccessor
import app.permissions.gates.PanelWifiSettingsGate
import app.ambient.data.SystemGroupStoreDelegate
import app.res.ColorRes
import app.resources2.DrawableResources
import app.resources2.StringResources

/**
 * panelWifiPermissionsChecker defaults to a new PanelWifiSettingsGate, so a caller passes one only
 * to replace that default.
 */
@StabilityInferred(parameters = 0)
class MatterSystemConnectionFailedErrorPresenterImpl(
    application: AlarmAppContract,
    commissioningSessionDependencyProvider: ModuleAccessor,
    private val panelWifiPermissionsChecker: PanelWifiSettingsGate = PanelWifiSettingsGate()
) : BaseInstallationPresenterV2Impl<BaseDeviceCommissioningErrorView, LoginCommandHandler>(
    application,
    commissioningSessionDependencyProvider.moduleRegistry.getSelectedDevice(),
    commissioningSessionDependencyProvider
), BaseDeviceCommissioningErrorPresenter {

    override fun onStart() {
        super.onStart()

        // Because installationView is null-checked here, nothing is set and buildActions is never
        // called while no view is attached.
        installationView?.apply {
            setIconAndTint(DrawableResources.icn_wifi_off, ColorRes.adc_accent_red)
            setTitle(StringResources.matter_check_matter_readiness_system_connection_failed_error)
            setMessage(StringResources.matter_check_matter_readiness_system_connection_failed_error_troubleshooting_instructions)
            showButtons(buildActions())
        }
    }

    override fun initLayout() {
        // Resources set in onStart
    }

    /**
     * Returns false, so back is not allowed on this screen; the buttons are the ways out that this
     * presenter offers.
     */
    override fun isBackAllowed() = false

    /**
     * Retry ends the wizard with finishWizard, not with onWizardCompleted, which the custom
     * restart button uses.
     */
    override fun onRetryClicked() {
        installationView?.wizard?.finishWizard()
    }

    /**
     * Restart for the permitted case completes the wizard through onWizardCompleted; it does
     * nothing when there is no view or wizard.
     */
    private fun restartWizard() {
        installationView?.wizard?.onWizardCompleted()
    }

    private fun buildActions(): List<ButtonConfig> {
        // A new SystemGroupStoreDelegate is created on each call and asked whether the gate
        // passes, and buildActions runs once per onStart, so a permission change shows on the next
        // start.
        return if (SystemGroupStoreDelegate().checkPermission(panelWifiPermissionsChecker)) {
            // The non-null assertions on installationView hold here because buildActions is called
            // only from inside the null-checked apply block in onStart.
            listOf<ButtonConfig>(
                CancelButton(installationView!!),
                DefaultButton(StringResources.restart) {
                    restartWizard()
                },
                ActionButton(StringResources.troubleshoot) {
                    showTroubleshooting()
                }
            )
        } else {
            // Without the permission the troubleshoot action is dropped, and the stock
            // RestartButton takes the place of the custom restart that calls onWizardCompleted.
            listOf<ButtonConfig>(
                CancelButton(installationView!!),
                RestartButton(installationView!!)
            )
        }
    }

    /**
     * Reached only from the troubleshoot button, which is built only when the permission check
     * passes.
     */
    private fun showTroubleshooting() {
        // Troubleshooting cancels the wizard, while retry uses finishWizard.
        installationView?.wizard?.cancelWizard()
    }
}
