/*
 * Answers the Bluetooth permission question by asking the platform whether BLUETOOTH_SCAN is
 * granted to this app.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class AndroidBtPermissionCheckerImpl(
    private val context: Context
) : AndroidBtPermissionChecker {
    override fun hasPermission(): Boolean {
        // Only BLUETOOTH_SCAN is checked, and any result other than PERMISSION_GRANTED counts as
        // false.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
    }
}
