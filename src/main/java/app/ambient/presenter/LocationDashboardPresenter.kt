/*
 * Connects MainActivity's lifecycle and permission results to the geofence helper built in init.
 * On resume it may prepare requests and remove the device when geofencing is set up but location
 * permissions are missing, then logs battery optimization changes to analytics. A geo-location
 * settings response can trigger permission requests, while permission results and
 * checkLocationServices end in syncDeviceLocation, which either resets the application state or
 * logs the helper in with the stored key. The helper is given this presenter, and each pause
 * callback shows a snackbar and stops the helper.
 */
package app.ambient.presenter

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import app.ambient.data2.SessionManager2
import app.ambient.data3.ResponseRouter
import app.ambient.utils.PermissionHelper
import app.analytics5.PendoAnalytics
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.geofence2.NordeVioPresenter
import app.http.HttpException2
import app.security.WebRequest
import app.session.BatteryOptimizationPreferences
import app.util2.AppInfo
import app.util4.DeviceInfo
import app.util4.DeviceStateChecker
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import location.storage.SessionStore

/**
 * Handles location tracking and location permission results for the MainActivity.
 */
class LocationDashboardPresenter(
        private val alarmApplication: AlarmAppContract,
        private val mainActivity: MainActivity,
        nordeVioManager: ResponseRouter
) : ViewCallbacks.ViewDispatcher, PauseListener {

    /**
     * Built in init with this presenter as its last argument, and bound to the same router whose
     * session store backs nordeVioSettings.
     */
    private val nordeVioHelper: NordeVioPresenter
    private val nordeVioSettings: SessionStore

    init {
        nordeVioHelper = NordeVioPresenter(alarmApplication, SessionManager2(), this)
        nordeVioHelper.setNordeVioManager(nordeVioManager)
        nordeVioSettings = nordeVioManager.getSessionStore()
    }

    /**
     * The tracking check runs before the battery optimization log, and both read the geofence flag
     * and key from nordeVioSettings.
     */
    fun onResume() {
        startTrackingIfEnabled()
        logBatteryOptimization()
    }

    /**
     * With location permissions held this resets the application state; without them it tries a
     * helper login with the stored key.
     */
    fun checkLocationServices() = syncDeviceLocation(mainActivity.hasLocationPermissions())

    override fun <T : WebRequest<*>> onRequestStarted(request: T?) {}

    /**
     * Only GetGeoLocationSettingsResponse is handled; any other response is ignored, and the
     * remaining dispatcher callbacks below are empty.
     */
    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        if (response is GetGeoLocationSettingsResponse) {
            // True when the response reports tracking on but notifications off.
            val isNordeVioLocationPermissionMissing: Boolean = response.isTracking() && !response.isNotificationsEnabled()
            if (isNordeVioLocationPermissionMissing) {
                if (DeviceInfo.isAtLeastAndroid12()) {
                    val hasBackgroundLocation = PermissionHelper.hasBackgroundLocationPermission(mainActivity)
                    val hasFineLocation = PermissionHelper.hasFineLocationPermission(mainActivity)
                    val hasActivityRecognition = PermissionHelper.hasActivityRecognitionPermission(mainActivity)
                    // Requests only when at least one of the three is missing, passing which of
                    // them are already held.
                    if (!hasBackgroundLocation || !hasFineLocation || !hasActivityRecognition) {
                        mainActivity.requestBackgroundLocationPermissions(hasBackgroundLocation, hasFineLocation, hasActivityRecognition)
                    }
                } else {
                    // 2010 is the request code for the location permission request.
                    mainActivity.requestAppPermissions(2010,
                            PermissionHelper.getRequiredPermissions()
                    )
                }
            }

        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {}

    override fun <T : WebRequest<*>> showDialogWithListener(requestClass: T, httpException: HttpException2) {}

    override fun restoreState(extraData: Bundle?) {}

    override fun showFragmentWithState(extraData: Bundle?) {}

    override fun <T : ResponseBase> showWebServiceProgress(response: T?, extraData: Bundle?) {}

    override fun showMessage(requestClass: String?) {}

    fun stopNordeVio() {
        nordeVioHelper.stop()
    }

    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        // Pairs each permission with its result, e.g. [FINE, RECOGNITION] with [GRANTED, DENIED];
        // zip stops at the shorter array, and a repeated permission keeps its last result.
        val resultMap = permissions.zip(grantResults.toList()).toMap()

        val isFineLocationGranted = resultMap[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED
        // Background access is read from the current grant state, not from this result set.
        val isBackgroundLocationGranted = PermissionHelper.hasBackgroundLocationPermission(alarmApplication.context)
        // Below Android 10 activity recognition is treated as granted.
        val isActivityRecognitionGranted = if (DeviceInfo.isAtLeastAndroid10()) {
            resultMap[Manifest.permission.ACTIVITY_RECOGNITION] == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        // From Android 10 the activity recognition result is left out of this value and applied
        // separately in the branch below.
        val isAllGranted = if (DeviceInfo.isAtLeastAndroid10()) {
            isFineLocationGranted && isBackgroundLocationGranted
        } else {
            isFineLocationGranted && isBackgroundLocationGranted && isActivityRecognitionGranted
        }

        // On Android 11 and above, the missing location permissions are requested again.
        if (DeviceInfo.isAtLeastAndroid11() && !isAllGranted && isActivityRecognitionGranted) {
            mainActivity.requestActivityPermissions(isBackgroundLocationGranted, isFineLocationGranted, isActivityRecognitionGranted)
        } else {
            // Example on Android 12: fine and background granted with recognition denied gives
            // isAllGranted true, so this branch runs with false and a helper login is attempted;
            // fine denied with recognition granted instead re-requests above.
            syncDeviceLocation(isAllGranted && isActivityRecognitionGranted)
        }
    }

    private fun startTrackingIfEnabled() {
        val pendingKey = nordeVioSettings.getGeofencePassword()

        // Requests are prepared and the device removed for the customer only when geofencing is
        // enabled, a non-empty key is stored and location permissions are missing.
        val shouldSyncLocation = nordeVioSettings.isGeofenceEnabled() && !pendingKey.isNullOrEmpty() && !mainActivity.hasLocationPermissions()
        if (shouldSyncLocation) {
            nordeVioHelper.prepareRequests()
            nordeVioHelper.removeDevice(alarmApplication.customerId)
        }
    }

    /**
     * Logs the battery optimization setting the first time it is recorded
     * or when the setting changes.
     */
    private fun logBatteryOptimization() {
        val pendingKey = nordeVioSettings.getGeofencePassword()

        if (nordeVioSettings.isGeofenceEnabled() && !pendingKey.isNullOrEmpty()) {
            val prefs = BatteryOptimizationPreferences(alarmApplication.context)
            val hasRecordedSetting = prefs.hasBatteryOptimizationSetting()
            val isOptimizationEnabled = DeviceStateChecker(alarmApplication.context).isBatteryOptimizationEnabled()
            // Compares against the previously stored value, because the write on the next line
            // comes after both reads.
            val hasChanged = isOptimizationEnabled != prefs.isBatteryOptimizationEnabled
            prefs.setBatteryOptimizationEnabled(isOptimizationEnabled)

            if (!hasRecordedSetting || hasChanged) {
                // The event value is On or Off from the current setting.
                PendoAnalytics.trackLocationEvent("Battery_Optimization", "Dashboard", if (isOptimizationEnabled) "On" else "Off")
            }
        }
    }

    /**
     * Reached from every pause callback: shows the tracking snackbar, then stops the helper.
     */
    private fun refreshAfterPermission() {
        mainActivity.showLocationTrackingSnackbar()
        stopNordeVio()
    }

    private fun syncDeviceLocation(shouldStartLocationService: Boolean) {
        if (shouldStartLocationService) {
            // A true flag only resets the application state and skips the login.
            alarmApplication.resetState()
            return
        }

        val pendingKey = nordeVioSettings.getGeofencePassword()
        // Only a null key skips the login; the helper is given the device uid, the integrators
        // value, the key, the customer id and true.
        if (pendingKey != null) {
            val deviceName = AppInfo.getDeviceUid(alarmApplication)
            val integrators = AppInfo.getHaiku()
            nordeVioHelper.login(deviceName, integrators, pendingKey, alarmApplication.customerId, true)
        }
    }

    /**
     * None of the three pause callbacks uses the pause flag.
     */
    override fun onPauseChanged(pause: Boolean) {
        refreshAfterPermission()
    }

    override fun onPauseRequested(pause: Boolean) {
        refreshAfterPermission()
    }

    override fun onPauseSynced(pause: Boolean) {
        refreshAfterPermission()
    }

    companion object
}
