/*
 * Presenter for the status LED verification step. checkStatusLed branches on whether the
 * BluetoothValidator reports Bluetooth as enabled and sends the view either to the allow Bluetooth
 * access screen or to the BLE connection setup page. confirmStatusLed logs an analytics event and
 * then opens the reference guide. Both methods return early when no view is attached.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import androidx.fragment.app.FragmentActivity
import app.core2.AlarmAppContract
import bluetooth.BluetoothValidator
import bluetooth.BluetoothValidatorImpl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupPageUiState
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.VerifyStatusLedViewV2
import app.menu.factory.MenuDependenciesFactory as DependencyProvider
import analytics.Analytics
import app.controller.LoginCommandHandler

class VerifyStatusLedPresenterV2Impl(
    application: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val activity: FragmentActivity?,
    dependencyProvider: DependencyProvider = DependencyProvider(),
    private val bluetoothValidator: BluetoothValidator = BluetoothValidatorImpl(application.context),
) : BaseInstallationPresenterV2Impl<VerifyStatusLedViewV2, LoginCommandHandler>(application, currentlySelectedDevice, dependencyProvider),
    VerifyStatusLedPresenterV2 {

    override fun onPresenterDetached() {}

    override fun initLayout() {
        // No layout init needed
    }

    /**
     * With Bluetooth enabled the view shows the allow access screen. Otherwise it builds the setup
     * state with isBluetoothEnabled fixed to false and the permission flag read live, with no
     * permission dialog.
     */
    override fun checkStatusLed() {
        val statusLedView = installationView ?: return
        if (bluetoothValidator.isBluetoothEnabled()) {
            statusLedView.showAllowBluetoothAccess()
        } else {
            statusLedView.showBleConnectionSetup(
                BleDeviceConnectionSetupPageUiState.resolveUiState(
                    context = alarmApplication.context,
                    shouldShowPermissionDialog = false,
                    hasBlePermissions = bluetoothValidator.isBluetoothPermissionAllowed(),
                    isBluetoothEnabled = false,
                )
            )
        }
    }

    /**
     * Logs before navigating, so the event is recorded even if showing the guide fails. Nothing is
     * logged when the view is absent.
     */
    override fun confirmStatusLed() {
        val statusLedView = installationView ?: return
        Analytics.logLedReferenceGuideOpened()
        statusLedView.showReferenceGuide()
    }
}
