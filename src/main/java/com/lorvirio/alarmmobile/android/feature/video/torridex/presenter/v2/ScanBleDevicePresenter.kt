package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult

interface ScanBleDevicePresenter : BaseInstallationPresenterV2 {

    /**
     * Starts Bluetooth scanning for devices
     */
    fun startScan()

    /**
     * Stops Bluetooth scanning
     */
    fun stopScan()

    /**
     * Retries Bluetooth scanning
     */
    fun retryScan()

    /**
     * Shows help information about scanning
     */
    fun showScanHelp()

    /**
     * Handles when a device is selected from the scan results
     */
    fun onDeviceSelected(selectedBleDevice: CameraScanResult)

    /**
     * Handles when user cancels the scanning
     */
    fun onCancel()

    /**
     * Separate from onCancel: here the scan ended because time ran out, not because the user
     * stopped it.
     */
    fun onScanTimeout()
}
