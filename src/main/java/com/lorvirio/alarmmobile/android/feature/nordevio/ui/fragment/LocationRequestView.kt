package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

/**
 * The screen side of the location-permission request flow that LocationRequestPresenterHelper
 * drives: the permission dialogs, the settings screens and the battery optimization request.
 */
interface LocationRequestView {
    val isBatteryOptimizationOn: Boolean

    fun requestIgnoreBatteryOptimization()

    fun showWrongPermissionsDialog()

    fun showWrongPermissionsOpenSettingsDialog()

    fun showPreciseLocationRationaleDialog()

    fun showLocationPermissionRequestDialog()

    fun goToAndroidSettings()

    fun goToLocationPermissionSettings()
}
