/*
 * Tracks the latest permission grants and three pending flags, set by requestPermission,
 * requestSettingsCheck and requestRationale, that decide how the next onPermissionResult is
 * handled. Each result first stores the grants, then clears and acts on the request flag, then on
 * the settings-check flag or, only when that is not set, the rationale flag. Outcomes go either to
 * AlarmPermissionView prompts or back to LocationPresenter2 callbacks.
 */
package app.ambient.presenter

import app.ambient.utils.AlarmPermissionView
import app.util4.DeviceInfo

internal class LocationPermissionFlow(private val presenter: LocationPresenter2) {

    /**
     * Set by requestPermission and cleared by the next onPermissionResult, which then reports a
     * settings prompt result or a denial.
     */
    private var requestPending = false
    /**
     * Checked before rationalePending, so when both are set only this one is consumed by a result
     * and the rationale waits for the next.
     */
    private var settingsCheckPending = false
    private var rationalePending = false

    var isLocationGranted = false
        private set
    var isActivityGranted = false
        private set

    /**
     * Read only by showPermissionState to choose the precise location dialog on Android 12 and
     * above.
     */
    private var preciseLocationGranted = false

    /**
     * Continues the permission flow through the presenter.
     */
    fun onResume() {
        presenter.onLocationPermissionGranted()
    }

    fun showPermissionState(view: AlarmPermissionView, shouldShowSettingsDialog: Boolean) {
        if (shouldShowSettingsDialog) {
            view.onPermissionsDenied()
            return
        }
        // Activity recognition is required only from Android 10; e.g. on Android 9 location alone
        // counts as granted.
        if (isLocationGranted && (!DeviceInfo.isAtLeastAndroid10() || isActivityGranted)) {
            if (view.canPromptUser()) {
                view.onPermissionsGranted()
            } else {
                presenter.onLocationPermissionGranted()
            }
        } else if (DeviceInfo.isAtLeastAndroid12() && !preciseLocationGranted) {
            view.showPreciseLocationDialog()
        } else {
            view.openAppSettings()
        }
    }

    fun requestSettingsCheck() { settingsCheckPending = true }

    fun requestRationale() { rationalePending = true }

    fun onPermissionResult(view: AlarmPermissionView, locationGranted: Boolean, preciseLocationGranted: Boolean, activityGranted: Boolean, canPromptUserAgain: Boolean) {
        isLocationGranted = locationGranted
        this.preciseLocationGranted = preciseLocationGranted
        isActivityGranted = activityGranted

        if (requestPending) {
            requestPending = false
            if (canPromptUserAgain) {
                presenter.onSettingsPromptResult(shouldShowSettings = false)
            } else {
                presenter.onPermissionDenied()
            }
        }
        if (settingsCheckPending) {
            settingsCheckPending = false
            // Only location is checked here, not activity recognition.
            if (isLocationGranted) {
                if (view.canPromptUser()) {
                    view.onPermissionsGranted()
                } else {
                    presenter.onLocationPermissionGranted()
                }
            } else {
                presenter.onPermissionDenied()
            }
        } else if (rationalePending) {
            rationalePending = false
            if (canPromptUserAgain) {
                view.showPermissionDialog()
            } else {
                presenter.onPermissionDenied()
            }
        }
    }

    fun showRationale(view: AlarmPermissionView) = view.showPermissionDialog()

    fun showSettingsPrompt(view: AlarmPermissionView) = view.openAppSettings()

    /**
     * Reports the same result as a request whose user can still be prompted.
     */
    fun onDialogDismissed() {
        presenter.onSettingsPromptResult(shouldShowSettings = false)
    }

    fun showLocationDisabled(view: AlarmPermissionView) = view.requestBackgroundLocationPermission()

    fun requestPermission(view: AlarmPermissionView) {
        // Remember the request so the next permission result is handled for it.
        requestPending = true
        view.requestPermissions()
    }
}
