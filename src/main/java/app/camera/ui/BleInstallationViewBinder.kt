package app.camera.ui

import android.view.View
import app.resources2.StringResources
import app.ui.binding2.ScannedDeviceListBinding
import app.ui.disableAlarmButton
import app.ui.enableAlarmButton
import ble.setup.ui.BleInstallationSteps

// Binds scanned-BLE device constructed data onto view layer.

/**
 * Render button interaction when required data is selected.
 */
fun ScannedDeviceListBinding.enableConnectButton() {
    connectButton.enableAlarmButton()
}

/**
 * Render button interaction when required data is de-selected.
 */
fun ScannedDeviceListBinding.disableConnectButton() {
    connectButton.disableAlarmButton()
}

/**
 * Render header title plus primary description when new ble devices are found in the background
 * while the current state is ble installation mode.
 *
 * We replace the title plus the description.
 */
fun ScannedDeviceListBinding.bindBleDeviceScanned() {
    // Multiple-devices state. The loading group is hidden and the device list shown, the inverse
    // of bindBleInstallation.
    root.context.run {
        with(BleInstallationSteps.scanBleDeviceUiStates.selectDeviceUiModel) {
            title.text = getString(
                StringResources.camera_installation_multiple_ble_device_scanned_page_title
            )
            mainDescription.text = mainDescriptionResource.let(::getString)
            loadingViewGroup.visibility = View.GONE
            with(multipleScannedDeviceViewGroup) {
                visibility = View.VISIBLE
            }
        }
    }
}

/**
 * Render header title plus primary description
 * Render optional secondary description if provided.
 */
fun ScannedDeviceListBinding.bindBleInstallation() {
    root.context.run {
        with(BleInstallationSteps.scanBleDeviceUiStates.scanningForDeviceUiModel) {
            title.text = BleInstallationSteps.scanBleDeviceUiStates.scanningForDeviceUiModel.titleResource?.let(::getString)
            mainDescription.text = mainDescriptionResource.let(::getString)

            // The elvis branch runs only when secondaryDescriptionResource is null. The let block ends
            // in an assignment and yields Unit, never null.
            secondaryDescriptionResource?.let {
                secondaryDescription.text = getString(it)
                secondaryDescription.visibility = View.VISIBLE
            } ?: run {
                // Hiding on null keeps text from an earlier bind from staying visible.
                secondaryDescription.visibility = View.GONE
            }

            // Loading is shown and the device list hidden, the reverse of bindBleDeviceScanned.
            loadingViewGroup.visibility = View.VISIBLE
            with(multipleScannedDeviceViewGroup) {
                visibility = View.GONE
            }
        }
    }
}
