/*
 * Callbacks a screen implements so permission logic can prompt, show location dialogs, open app
 * settings and report grant or denial.
 */
package app.ambient.utils

import app.geo.NordeVioFeature

interface AlarmPermissionView {
    fun requestPermissions()

    fun showTurnOnDialog(notificationTypesList: List<NordeVioFeature>)

    fun canPromptUser(): Boolean

    fun openAppSettings()

    fun requestBackgroundLocationPermission()

    fun showPermissionDialog()

    fun showPreciseLocationDialog()

    fun onPermissionsGranted()

    fun onPermissionsDenied()
}
