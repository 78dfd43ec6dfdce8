/*
 * Abstracts reading the current Bluetooth permission state.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.domain

import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state.BluetoothPermissionState

interface BtPermissionStateDetector {
    fun detect(): BluetoothPermissionState
}
