package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import androidx.fragment.app.FragmentActivity
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import bluetooth.BluetoothValidator
import bluetooth.BluetoothValidatorImpl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupPageUiState
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.VerifyStatusLedViewV2
import dependency.DependencyProvider
import installation.InstallationFeatures
import model.InstallationModel

class VerifyStatusLedPresenterV2Impl(
    application: AlarmApplication,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val activity: FragmentActivity?,
    dependencyProvider: DependencyProvider = DependencyProvider(),
    private val bluetoothValidator: BluetoothValidator = BluetoothValidatorImpl(application.context),
) : BaseInstallationPresenterV2Impl<VerifyStatusLedViewV2, InstallationModel>(application, currentlySelectedDevice, dependencyProvider),
    VerifyStatusLedPresenterV2 {

    override fun onPresenterDetached() {}

    override fun checkStatusLed() {
        // With no view attached, neither screen opens.
        val statusLedView = view ?: return
        // If Bluetooth is already on, the user goes to the access screen. Otherwise the setup page
        // opens with Bluetooth marked off, matching this check.
        if (bluetoothValidator.isBluetoothEnabled(activity)) {
            statusLedView.showAllowBluetoothAccess()
        } else {
            statusLedView.showBleConnectionSetup(
                BleDeviceConnectionSetupPageUiState.create(
                    context = alarmApplication.context,
                    isBluetoothEnabled = false,
                    isBluetoothPermissionAllowed = bluetoothValidator.isBluetoothPermissionAllowed(),
                    doesDeviceSupportBluetooth = bluetoothValidator.doesDeviceSupportBluetooth()
                )
            )
        }
    }

    override fun confirmStatusLed() {
        val statusLedView = view ?: return
        InstallationFeatures.isReferenceGuideEnabled()
        statusLedView.showReferenceGuide()
    }
}
