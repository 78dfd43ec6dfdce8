/*
 * Keeps the state of a location-permission request flow between dialog clicks and the screen's
 * resume. Click handlers only set flags, while onResumeCalled stores the latest permission state,
 * consumes each flag once, and routes to the view or back to the presenter.
 * enableNordeVioDialogConfirmClicked chooses the next dialog from that cached state, so
 * onResumeCalled must have run first; otherwise both permissions read as false.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.presenter

import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationRequestView
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

class LocationRequestPresenterHelper(private val presenter: LocationRequestPresenter) {
    /**
     * Set when the user is sent to Android settings, so the next resume either repeats the confirm
     * check or cancels, depending on whether precise location is permanently denied.
     */
    private var launchedAndroidSettings = false

    private var userAllowedPermission = false
    private var userDeniedPermission = false

    var hasLocationPermission = false
        private set
    var hasActivityPermission = false
        private set

    fun onResumeCalled(view: LocationRequestView, hasLocationPermission: Boolean, hasActivityPermission: Boolean, preciseLocationPermissionPermanentlyDenied: Boolean) {
        this.hasLocationPermission = hasLocationPermission
        this.hasActivityPermission = hasActivityPermission

        // Each flag is cleared before acting, so every click is handled on one resume only. The
        // settings check runs first and can be followed by the allow or deny branch in the same
        // call.
        if (launchedAndroidSettings) {
            launchedAndroidSettings = false
            if (!preciseLocationPermissionPermanentlyDenied) {
                presenter.enableNordeVioDialogConfirmClicked(false)
            } else {
                presenter.wrongPermissionsDialogCancelClicked()
            }
        }

        if (userAllowedPermission) {
            userAllowedPermission = false
            if (this.hasLocationPermission) {
                if (view.isBatteryOptimizationOn) {
                    view.requestIgnoreBatteryOptimization()
                } else {
                    presenter.locationPermissionGranted()
                }
            } else {
                presenter.wrongPermissionsDialogCancelClicked()
            }
        } else if (userDeniedPermission) {
            userDeniedPermission = false
            if (preciseLocationPermissionPermanentlyDenied) {
                view.showWrongPermissionsDialog()
            } else {
                presenter.wrongPermissionsDialogCancelClicked()
            }
        }
    }

    fun continueWithTheFlow() {
        presenter.locationPermissionGranted()
    }

    fun locationPermissionDialogAllowClicked() {
        userAllowedPermission = true
    }

    fun locationPermissionDialogDenyClicked() {
        userDeniedPermission = true
    }

    fun wrongPermissionsDialogConfirmClicked() {
        presenter.enableNordeVioDialogConfirmClicked(false)
    }

    fun wrongPermissionsDialogGoToSettingsClicked(view: LocationRequestView) {
        launchedAndroidSettings = true
        view.goToAndroidSettings()
    }

    fun wrongPermissionsDialogGoToLocationSettingsClicked(view: LocationRequestView) {
        view.goToLocationPermissionSettings()
    }

    fun showBackgroundLocationPermissionDialog(view: LocationRequestView) {
        view.showWrongPermissionsDialog()
    }

    fun showLocationPermissionRequestDialog(view: LocationRequestView) {
        view.showLocationPermissionRequestDialog()
    }

    fun enableNordeVioDialogConfirmClicked(view: LocationRequestView, preciseLocationPermissionPermanentlyDenied: Boolean) {
        if (preciseLocationPermissionPermanentlyDenied) {
            view.showWrongPermissionsOpenSettingsDialog()
        } else if (!hasLocationPermission || (BaseVersionUtils.isVersionAtLeast10() && !hasActivityPermission)) {
            if (BaseVersionUtils.isVersionAtLeast12()) {
                view.showPreciseLocationRationaleDialog()
            } else {
                view.showLocationPermissionRequestDialog()
            }
        } else {
            if (view.isBatteryOptimizationOn) {
                view.requestIgnoreBatteryOptimization()
            } else {
                presenter.locationPermissionGranted()
            }
        }
    }
}
