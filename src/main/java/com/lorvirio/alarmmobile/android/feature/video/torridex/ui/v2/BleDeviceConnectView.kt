/*
 * Defines the connect screen's callbacks: three send it back to the setup screen with a failure
 * state, and one moves on to Wi-Fi selection.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2

interface BleDeviceConnectView : BaseInstallationViewV2 {

    fun showBluetoothNotEnabled()

    fun showBlePermissionNotGranted()

    fun navigateToWifiSelection()

    fun showPairingFailed()

}
