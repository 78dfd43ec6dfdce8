/*
 * Lets AndroidBtPermissionStateDetector take a permission checker other than the platform one.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui

interface AndroidBtPermissionChecker {
    fun hasPermission(): Boolean
}
