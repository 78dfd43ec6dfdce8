/*
 * Requirement states that block scanning. They are nested under the setup page states so that
 * resolveUiState can recognise and clear them. Only the permission-denied state carries data:
 * resolved title, description and a drawable id.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import kotlinx.parcelize.Parcelize

sealed class BleRequirementActionUiState : BleDeviceConnectionSetupPageUiState() {

    @Parcelize
    object RequestPermissionWithDialog : BleRequirementActionUiState()

    @Parcelize
    class BlePermissionNotGranted(
        val permissionTitle: String,
        val permissionDescription: String,
        val permissionImageResource: Int
    ) : BleRequirementActionUiState()

    @Parcelize
    object BluetoothNotEnabled : BleRequirementActionUiState()
}
