/*
 * Declares the callbacks a location-permission screen's presenter receives from its dialogs and
 * lifecycle. LocationRequestPresenterHelper calls back into enableNordeVioDialogConfirmClicked,
 * wrongPermissionsDialogCancelClicked and locationPermissionGranted to move the flow on after a
 * resume or a dialog choice.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.presenter

interface LocationRequestPresenter {
    fun enableNordeVioDialogConfirmClicked(preciseLocationPermissionWasPermanentlyDenied: Boolean)

    fun enableNordeVioDialogCancelClicked()

    fun onResumeCalled(
        userAllowedPermission: Boolean,
        userDeniedPermission: Boolean,
        preciseLocationPermissionPermanentlyDenied: Boolean,
    )

    fun locationPermissionDialogAllowClicked()

    fun locationPermissionDialogDenyClicked()

    fun wrongPermissionsDialogConfirmClicked()

    fun wrongPermissionsDialogCancelClicked()

    fun wrongPermissionsDialogGoToSettingsClicked()

    fun wrongPermissionsDialogGoToLocationSettingsClicked()

    fun locationPermissionGranted()

    fun preciseLocationPermissionDialogUnderstood()

    fun backgroundLocationPermissionMissing()

    fun continueFlowWithBatteryOptimizationSet()
}
