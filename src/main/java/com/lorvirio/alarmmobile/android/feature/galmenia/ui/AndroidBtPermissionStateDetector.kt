/*
 * Turns the boolean from an AndroidBtPermissionChecker into a BluetoothPermissionState. The
 * checker defaults to the platform-backed implementation and is asked again on each detect call,
 * so results follow runtime permission changes.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.BtPermissionStateDetector
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state.BluetoothPermissionState

class AndroidBtPermissionStateDetector(
    context: Context,
    private val permissionChecker: AndroidBtPermissionChecker = AndroidBtPermissionCheckerImpl(context)
): BtPermissionStateDetector {
    override fun detect(): BluetoothPermissionState {
        return if (!permissionChecker.hasPermission()){
            BluetoothPermissionState.BT_PERMISSION_DENIED
        } else {
            BluetoothPermissionState.BT_PERMISSION_GRANTED
        }
    }
}
