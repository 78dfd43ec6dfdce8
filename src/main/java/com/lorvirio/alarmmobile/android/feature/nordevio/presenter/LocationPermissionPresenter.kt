/*
 * Decides, for a logged-in user with geofencing enabled, whether location and activity-recognition
 * permissions are missing, then either prompts through the main activity or stops tracking.
 * checkRelevantPermissions registers the client as delegate and asks for geolocation settings.
 * onUpdate then picks a rationale or a direct permission request, depending on the Android
 * version. The activity feeds grant results back into onRequestPermissionsResult or
 * onRequestBackgroundAndPreciseLocationPermissionResult. Both end in startPauseLocationServices,
 * which starts the location service or sends a pause-unpause tracking request whose callbacks show
 * the stopped snackbar and unregister the client.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.presenter

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.database.BatteryPreferenceAdapter
import com.lorvirio.alarmmobile.android.feature.nordevio.client.LocationClientImpl
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationRequestFragmentHelper
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.util.VersionUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.core.util.AndroidServiceManager
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import com.lorvirio.alarmmobilegeoservices.android.database.NordeVioAdapter

class LocationPermissionPresenter(val alarmApplication: AlarmApplication, private val mainActivity: MainActivity) : BaseLocationPresenter,
    AlarmClient.AlarmClientListener {
    /**
     * The client is built with this presenter as its listener, so settings and pause responses
     * come back to onUpdate and the onPauseUnpause callbacks below.
     */
    private val client = LocationClientImpl(alarmApplication, RequestProcessor(), this)

    override fun <T : BaseMwsResponse> onUpdate(response: T, bundle: Bundle?) {
        if (response is GetGeoLocationSettingsResponse) {
            // Continues only when the server reports tracking on and notifications off; for
            // example, isTracking true with notifications enabled returns without prompting.
            if (!response.isTracking || response.isNotificationsEnabled) {
                return
            }
            // On Android 12+ the three permissions are checked separately, and the rationale is
            // shown only when at least one is missing, with each flag passed through. Older
            // versions skip the check and request the helper's permission list directly.
            if (BaseVersionUtils.isVersionAtLeast12()) {
                val hasBackgroundLocationPermission =
                    LocationRequestFragmentHelper.userHasGrantedBackgroundLocationPermission(mainActivity)
                val hasPreciseLocationPermission =
                    LocationRequestFragmentHelper.userHasGrantedFineLocationPermission(mainActivity)
                val hasActivityRecognitionPermission =
                    LocationRequestFragmentHelper.userHasGrantedActivityPermission(mainActivity)
                if (!hasBackgroundLocationPermission || !hasPreciseLocationPermission || !hasActivityRecognitionPermission) {
                    mainActivity.showRationaleForPreciseLocation(
                        hasBackgroundLocationPermission,
                        hasPreciseLocationPermission,
                        hasActivityRecognitionPermission
                    )
                }
            } else {
                mainActivity.requestAndroidPermissions(
                    2010, LocationRequestFragmentHelper.getRequiredPermissions()
                )
            }
        }
    }

    override fun <T : BaseSessionRequest<*>> onNoConnection(request: T) {}

    override fun onPollingStarted(bundle: Bundle?) {}

    override fun <T : BaseMwsResponse> onUberPollingTimeout(response: T, bundle: Bundle?) {}

    override fun <T : BaseMwsResponse> onUberPollingSucceeded(response: T, bundle: Bundle?) {}

    override fun onRetryDialogCanceled(tag: String?) {}

    override fun onRetryDialogConfirmed(tag: String?) {}

    override fun onRequestFinished(bundle: Bundle?) {}

    override fun doRefreshCalled() {}

    /** It has no view of its own; the main activity it prompts through stays while it runs. */
    override fun isViewAttached(): Boolean = true

    /**
     * Success and both failure cases end the same way, so the snackbar appears whether or not the
     * server accepted the request.
     */
    override fun onPauseUnpauseRequestSuccess(paused: Boolean) {
        showNordeVioStoppedSnackbar()
    }

    override fun onPauseUnpauseRequestAuthenticationFailure(paused: Boolean) {
        showNordeVioStoppedSnackbar()
    }

    override fun onPauseUnpauseRequestHttpFailure(paused: Boolean) {
        showNordeVioStoppedSnackbar()
    }

    private fun showNordeVioStoppedSnackbar() {
        mainActivity.showNordeVioStoppedSnackbar()
        unregisterFromDelegates()
    }

    /**
     * Both steps run on each call, and each does nothing unless geofencing is enabled and a
     * geofence password is stored.
     */
    fun checkRelevantPermissions(nordeVioAdapter: NordeVioAdapter) {
        checkForMissingLocationPermissions(nordeVioAdapter)
        logBatteryOptimizationFlurry(nordeVioAdapter)
    }

    private fun checkForMissingLocationPermissions(nordeVioAdapter: NordeVioAdapter) {
        if (nordeVioAdapter.geoFenceIsEnabled) {
            if (!nordeVioAdapter.geoFencePassword.isNullOrEmpty()) { // User has logged in
                // The settings request is sent only when the activity reports permissions missing;
                // the server's tracking state then decides in onUpdate whether to prompt.
                if (!mainActivity.areLocationPermissionsGranted()) {
                    client.registerAsDelegate()
                    client.doGetGeoLocationSettingsRequest(alarmApplication.selectedCustomerId)
                }
            }
        }
    }

    private fun logBatteryOptimizationFlurry(nordeVioAdapter: NordeVioAdapter) {
        if (nordeVioAdapter.geoFenceIsEnabled) {
            if (!nordeVioAdapter.geoFencePassword.isNullOrEmpty()) { // User has logged in
                val batteryPreferenceAdapter = BatteryPreferenceAdapter(alarmApplication.context)
                // A missing stored preference counts as a first log, which is reported even if the
                // current value matches what getBatteryOptimization returns.
                val isFirstLog = !batteryPreferenceAdapter.isBatteryOptimizationPrefCreated
                val androidServiceManager = AndroidServiceManager(alarmApplication.context)
                val isOptimizationOn = androidServiceManager.isBatteryOptimizationOnForApp()
                // Compared against the stored value before setBatteryOptimization overwrites it.
                // For example, stored false with optimization now on gives true and logs "On", and
                // a later call in the same state logs nothing.
                val hasOptimizationChanged = isOptimizationOn != batteryPreferenceAdapter.getBatteryOptimization()

                batteryPreferenceAdapter.setBatteryOptimization(isOptimizationOn)
                if (isFirstLog || hasOptimizationChanged) {
                    ADCAnalyticsUtilsActions.feature(
                        "Battery_Optimization",
                        "Dashboard",
                        if (isOptimizationOn) "On" else "Off"
                    )
                }
            }
        }
    }

    fun onRequestPermissionsResult(applicationInstance: AlarmApplication, permissions: Array<String>, grantResults: IntArray) {
        // zip pairs the arrays by index and drops the surplus of the longer one. A permission
        // listed twice keeps its last result, and an absent permission looks up null, which counts
        // as not granted below.
        val permissionToGrantResults = permissions.zip(grantResults.toTypedArray()).toMap()

        val hasPreciseLocationPermission = permissionToGrantResults[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED

        // Background access is read from the current grant state rather than from this result, so
        // a grant from an earlier prompt also counts.
        val hasBackgroundLocationPermission =
            LocationRequestFragmentHelper.userHasGrantedBackgroundLocationPermission(alarmApplication.context)

        // Below Android 10, activity recognition counts as granted, so it never blocks starting
        // the service there.
        val hasActivityRecognitionPermission = if (BaseVersionUtils.isVersionAtLeast10()) {
            permissionToGrantResults[Manifest.permission.ACTIVITY_RECOGNITION] == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        val hasPreciseLocationCapabilities = hasPreciseLocationPermission && hasBackgroundLocationPermission

        // For Android 11+, if precise or background location is missing, background location has to be requested
        if (BaseVersionUtils.isVersionAtLeast11() && !hasPreciseLocationCapabilities && hasActivityRecognitionPermission) {
            mainActivity.requestBackgroundLocationPermission(
                hasBackgroundLocationPermission,
                hasPreciseLocationPermission,
                hasActivityRecognitionPermission
            )
        } else {
            startPauseLocationServices(
                applicationInstance,
                hasPreciseLocationCapabilities && hasActivityRecognitionPermission
            )
        }
    }

    /**
     * After the background or precise prompt returns, this uses the activity's combined check
     * rather than per-permission flags.
     */
    fun onRequestBackgroundAndPreciseLocationPermissionResult(applicationInstance: AlarmApplication) {
        startPauseLocationServices(applicationInstance, mainActivity.areLocationPermissionsGranted())
    }

    /**
     * A false result sends the device UID, the VersionUtils.getHaiku() value, the stored geofence
     * password and the selected customer, with true as the last argument; the outcome arrives in
     * the onPauseUnpause callbacks.
     */
    private fun startPauseLocationServices(application: AlarmApplication, permissionGranted: Boolean) {
        if (permissionGranted) {
            alarmApplication.startLocationService()
        } else {
            client.doPauseUnpauseTrackingRequest(
                VersionUtils.getDeviceUid(alarmApplication),
                VersionUtils.getHaiku(),
                application.nordeVioAdapter.geoFencePassword,
                alarmApplication.selectedCustomerId,
                true
            )
        }
    }


    fun unregisterFromDelegates() {
        client.unregisterFromDelegates()
    }

    companion object
}
