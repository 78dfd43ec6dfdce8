/*
 * Decides where a step-by-step installation screen goes next, based on a DraleRoDTO holding the
 * current step, a MAC address that may be empty, and whether the phone runs Android 12 or later.
 * showStepInstructions renders the step's own UI state. proceedToNextStep either navigates to
 * another step or opens the connection setup page with a resolved state, always carrying the same
 * MAC address forward.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import androidx.compose.runtime.internal.StabilityInferred

import app.core2.AlarmAppContract

import app.controller.LoginCommandHandler

import app.menu.factory.MenuDependenciesFactory

import app.screen2.ScreenId

import analytics.Analytics

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallationStep
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupPageUiState
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.DraleRoInstructionsView

/**
 * Presenter implementation for camera-specific installation steps.
 * Extends base presenter functionality with camera-specific behaviors.
 */
@StabilityInferred(parameters = 0)
class DraleRoInstructionsPresenterImpl(
    application: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val draleRoDTO: DraleRoDTO,
    dependencyProvider: MenuDependenciesFactory = MenuDependenciesFactory()
) : BaseInstallationPresenterV2Impl<DraleRoInstructionsView, LoginCommandHandler>(
    application,
    currentlySelectedDevice,
    dependencyProvider
), DraleRoInstructionsPresenter {

    /**
     * Fixed inputs for one screen: the step shown, the MAC address passed on at every navigation,
     * and the platform flag that picks the permission step.
     */
    data class DraleRoDTO constructor(
        val installationStep: InstallationStep,
        val macAddress: String,
        val isAndroid12orLater: Boolean
    )

    override fun initLayout() {
        // No layout init needed
    }

    override fun showStepInstructions() {
        installationView?.showUiState(draleRoDTO.installationStep.uiState)
    }

    override fun proceedToNextStep() {
        // Each step maps to one outcome, and any step not listed here restarts the flow at
        // PowerOnDeviceStep.
        when (draleRoDTO.installationStep) {
            InstallationStep.PowerOnDeviceStep -> {
                when {
                    // MAC address present: go directly to scanner page
                    draleRoDTO.macAddress.isNotEmpty() -> installationView?.showConnectionSetup(
                        BleDeviceConnectionSetupPageUiState.ReadyForScanning,
                        draleRoDTO.macAddress
                    )

                    // standard fallback -> shows led status guide next.
                    else -> installationView?.navigateToNextStep(
                        InstallationStep.VerifyStatusLedStep,
                        draleRoDTO.macAddress
                    )
                }
            }
            InstallationStep.VerifyStatusLedStep -> {
                // Null-safe comparison: with no attached view this is false and the else branch
                // runs.
                if (installationView?.isReadyToProceed() == true) {
                    // When the view is ready, the platform flag picks the permission step: true
                    // leads to the nearby devices step, false to the location step.
                    if (draleRoDTO.isAndroid12orLater) {
                        installationView?.navigateToNextStep(
                            InstallationStep.AllowNearbyDevicesAccessStep,
                            macAddress = draleRoDTO.macAddress
                        )
                    } else {
                        // Android 11 and below
                        installationView?.navigateToNextStep(
                            InstallationStep.AllowLocationAccessStep,
                            macAddress = draleRoDTO.macAddress
                        )
                    }
                } else installationView?.showConnectionSetup(
                    uiState = BleDeviceConnectionSetupPageUiState.resolveUiState(
                        context = mAlarmApplication.context,
                        shouldShowPermissionDialog = false,
                        hasBlePermissions = installationView?.isBusy() == true,
                        isBluetoothEnabled = installationView?.isCancelable() == true
                    ),
                    macAddress = draleRoDTO.macAddress
                )
            }

            InstallationStep.AllowNearbyDevicesAccessStep,
            InstallationStep.AllowLocationAccessStep -> {
                // Both permission steps open the connection setup page; here isReadyToProceed
                // decides whether the resolved state asks for the permission dialog, and each flag
                // falls back to false with no view.
                installationView?.showConnectionSetup(
                    uiState = BleDeviceConnectionSetupPageUiState.resolveUiState(
                        context = mAlarmApplication.context,
                        shouldShowPermissionDialog = installationView?.isReadyToProceed() ?: false,
                        hasBlePermissions = installationView?.isBusy() ?: false,
                        isBluetoothEnabled = installationView?.isCancelable() ?: false,
                    ),
                    macAddress = draleRoDTO.macAddress
                )
            }

            else -> installationView?.navigateToNextStep(
                nextInstallationStep = InstallationStep.PowerOnDeviceStep,
                macAddress = draleRoDTO.macAddress
            )
        }
    }

    override fun showLedReferenceGuide() {
        // The analytics event is logged before the web view opens, and it is logged even when no
        // view is attached.
        Analytics.logLedReferenceGuideOpened()
        installationView?.openWebView(webViewItemEnum = ScreenId.VIDEO_LED_REFERENCE_GUIDE)
    }
}
