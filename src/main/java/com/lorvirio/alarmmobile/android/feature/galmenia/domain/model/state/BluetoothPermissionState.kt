/*
 * Two-valued result of a Bluetooth permission check, produced by AndroidBtPermissionStateDetector.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state

enum class BluetoothPermissionState {
    BT_PERMISSION_DENIED,
    BT_PERMISSION_GRANTED
}
