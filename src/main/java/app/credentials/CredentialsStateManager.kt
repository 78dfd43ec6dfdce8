/*
 * Derives one ApplicationStatus from NFC and Bluetooth support, stored credentials, location state
 * and Bluetooth scan permission. computeState reads each detector on every call and keeps no state
 * of its own, so its result reflects the moment it runs. Unsupported hardware and missing
 * credentials return early. After that NFC wins over Bluetooth, and the Bluetooth path checks
 * location before Android 12 and scan permission from Android 12 on.
 */
package app.credentials

import androidx.compose.runtime.internal.StabilityInferred
import app.device.credential.CredentialStore
import app.util4.DeviceInfo
import bluetooth.BluetoothAvailability
import bluetooth.BitmapLoader as BluetoothStateDetector
import bluetooth.permission.PermissionGate
import bluetooth.permission.PermissionGroup
import bluetooth.permission.PermissionStatus
import hardware.ApplicationStatus
import hardware.LocationState
import hardware.NfcState

/**
 * Utility class to centralize the logic to manage switch between the NFC state, BLE state and location state
 */
@StabilityInferred(parameters = 0)
 data class CredentialsStateManager(
    private val settingRepo: CredentialStore,
    private val nfcStateDetector: NfcStateDetector,
    private val btStateDetector: BluetoothStateDetector,
    private val locationStateDetector: LocationStateDetector,
    private val btPermissionStateDetector: PermissionGate
) {

    /**
     * Branches in the when are tried top to bottom, so NFC outcomes win over Bluetooth ones. For
     * example, with NFC supported but disabled and credentials present, the result is
     * ACTION_REQUIRED_NFC_DISABLED even when Bluetooth is available.
     */
    fun computeState(): ApplicationStatus {
        val nfcState = nfcStateDetector.detectNfcState()
        val btAvailabilityState = btStateDetector.getAvailability()

        // Neither NFC nor Bluetooth is supported on this device
        if (nfcState == NfcState.NFC_NOT_SUPPORTED && btAvailabilityState == BluetoothAvailability.BT_NOT_SUPPORTED) {
            return ApplicationStatus.APPLICATION_NOT_SUPPORTED
        }

        val pendingCredentials = settingRepo.getCredentialInfo()
        if (pendingCredentials == null) {
            return ApplicationStatus.CREDENTIALS_NOT_FOUND
        }

        // Credentials only count as NFC credentials when NFC hardware exists; with NFC
        // unsupported, a device with credentials falls through to the Bluetooth branches.
        val hasDataCredentials =
            settingRepo.hasCredentialInfo() && nfcState != NfcState.NFC_NOT_SUPPORTED
        val canUseBt = !hasDataCredentials && btAvailabilityState == BluetoothAvailability.BT_AVAILABLE
        // canUseBt requires BT_AVAILABLE, so a disabled adapter reaches only the
        // ACTION_REQUIRED_BT_DISABLED branch.
        val canUseBtOnAndroid12 = canUseBt && DeviceInfo.isAtLeastAndroid12()

        val locationState = locationStateDetector.detectLocationState()
        val btPermissionStatus =
            btPermissionStateDetector.checkPermission(PermissionGroup.ScanGroup)

        return when {
            hasDataCredentials && nfcState == NfcState.NFC_AVAILABLE -> ApplicationStatus.APPLICATION_ACTIVE_USING_NFC
            hasDataCredentials && nfcState == NfcState.NFC_NOT_ENABLED -> ApplicationStatus.ACTION_REQUIRED_NFC_DISABLED
            // Below Android 12 the location state decides, and from Android 12 the scan permission
            // decides; any other combination yields APPLICATION_STARTED.
            canUseBt && !canUseBtOnAndroid12 && locationState == LocationState.LOCATION_PERMISSION_GRANTED -> ApplicationStatus.APPLICATION_ACTIVE_USING_BT
            canUseBt && !canUseBtOnAndroid12 && locationState == LocationState.LOCATION_PERMISSION_DENIED -> ApplicationStatus.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED
            canUseBt && !canUseBtOnAndroid12 && locationState == LocationState.LOCATION_NOT_ENABLED -> ApplicationStatus.ACTION_REQUIRED_LOCATION_DISABLED
            !hasDataCredentials && btAvailabilityState == BluetoothAvailability.BT_NOT_ENABLED -> ApplicationStatus.ACTION_REQUIRED_BT_DISABLED
            canUseBtOnAndroid12 && btPermissionStatus == PermissionStatus.BT_PERMISSION_GRANTED -> ApplicationStatus.APPLICATION_ACTIVE_USING_BT
            canUseBtOnAndroid12 && btPermissionStatus == PermissionStatus.BT_PERMISSION_DENIED -> ApplicationStatus.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED
            else -> ApplicationStatus.APPLICATION_STARTED
        }
    }
}
