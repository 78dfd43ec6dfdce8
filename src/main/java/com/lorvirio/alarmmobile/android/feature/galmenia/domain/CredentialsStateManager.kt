/*
 * Decides a single credentials app state from device capability, the saved credential, the NFC
 * preference, the Android version and the NFC, Bluetooth, location and Bluetooth permission
 * detectors. Two early returns cover unsupported hardware and a missing credential. The rest is an
 * ordered table of condition rows checked top to bottom, returning APPLICATION_STARTED when no row
 * matches.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.domain

import android.os.Build

import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state.BluetoothPermissionState
import hardware.BluetoothState
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state.CredentialsAppState
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state.LocationState
import hardware.NfcState
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.repository.CredentialsSettingsRepository

class CredentialsStateManager(
    private val settingRepo: CredentialsSettingsRepository,
    private val nfcStateDetector: NfcStateDetector,
    private val btStateDetector: BtStateDetector,
    private val locationStateDetector: LocationStateDetector,
    private val btPermissionStateDetector: BtPermissionStateDetector
) {
    fun getCurrentState(): CredentialsAppState {
        val nfcState = nfcStateDetector.detect()
        val btState = btStateDetector.detect()
        // Any NFC state except NFC_NOT_SUPPORTED counts as support, including NFC_NOT_ENABLED.
        val supportsNfc = nfcState != NfcState.NFC_NOT_SUPPORTED

        // Fail first if no credential technologies installed on phone
        if (!supportsNfc && btState == BluetoothState.BT_NOT_SUPPORTED) {
            return CredentialsAppState.APPLICATION_NOT_SUPPORTED
        }

        // Next, neither credential technology matters right now if credential not found
        if (settingRepo.getCredential() == null) {
            return CredentialsAppState.CREDENTIALS_NOT_FOUND
        }

        // An NFC preference is ignored on a phone without NFC, which then falls through to the
        // Bluetooth rows.
        val useNfc = settingRepo.preferNfc() && supportsNfc

        // The location and Bluetooth permission detections run on every call that passes the early
        // returns, even when the deciding row does not use them.
        val locationState = locationStateDetector.detect()
        // VERSION_CODES.S is Android 12. Below it the Bluetooth path depends on location state;
        // from it onward it depends on Bluetooth permission.
        val is12OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        val btPermissionState = btPermissionStateDetector.detect()
        // Both flags require not using NFC and Bluetooth being available, and at most one of them
        // can be true for a given version.
        val willUseBtForPre12 = !is12OrAbove && !useNfc && btState == BluetoothState.BT_AVAILABLE
        val willUseBtForPost12 = is12OrAbove && !useNfc && btState == BluetoothState.BT_AVAILABLE

        /*
        The order of these matters: the first row whose conditions all hold decides the state.
        Don't reorder code block lines below.
         */
        val stateOrderedList = listOf(
            listOf(useNfc, nfcState == NfcState.NFC_AVAILABLE) to CredentialsAppState.APPLICATION_ACTIVE_USING_NFC,
            listOf(useNfc, nfcState == NfcState.NFC_NOT_ENABLED) to CredentialsAppState.ACTION_REQUIRED_NFC_DISABLED,

            listOf(willUseBtForPre12, locationState == LocationState.LOCATION_PERMISSION_GRANTED) to CredentialsAppState.APPLICATION_ACTIVE_USING_BT,
            listOf(willUseBtForPre12, locationState == LocationState.LOCATION_PERMISSION_DENIED) to CredentialsAppState.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED,
            listOf(willUseBtForPre12, locationState == LocationState.LOCATION_NOT_ENABLED) to CredentialsAppState.ACTION_REQUIRED_LOCATION_DISABLED,
            listOf(!useNfc, btState == BluetoothState.BT_NOT_ENABLED) to CredentialsAppState.ACTION_REQUIRED_BT_DISABLED,

            listOf(willUseBtForPost12, btPermissionState == BluetoothPermissionState.BT_PERMISSION_GRANTED) to CredentialsAppState.APPLICATION_ACTIVE_USING_BT,
            listOf(willUseBtForPost12, btPermissionState == BluetoothPermissionState.BT_PERMISSION_DENIED) to CredentialsAppState.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED
        )

        // Example: Android 12, NFC not preferred, and Bluetooth available with permission granted
        // fails every NFC row, every pre-12 row and the BT_NOT_ENABLED row, landing on
        // APPLICATION_ACTIVE_USING_BT. A phone that supports NFC but doesn't prefer it and has no
        // Bluetooth matches no row and returns APPLICATION_STARTED.
        return stateOrderedList.firstOrNull { (conditions, _) -> conditions.all { it }  }?.second
            ?: CredentialsAppState.APPLICATION_STARTED
    }
}
