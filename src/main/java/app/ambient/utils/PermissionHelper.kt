/*
 * Decides which location and activity-recognition permissions the alarm screens need, builds the
 * dialogs and settings intent that ask for them, and routes permission and dialog results to a
 * LocationPresenter2. Checks branch on the DeviceInfo version helpers, so the same call asks for
 * different permissions on each platform level. createPermissionDialog picks a request code that
 * handlePermissionResult later switches on, so those two must agree on the private codes. Grant
 * results arrive through onRequestPermissionsResult, which pairs names with results and hands them
 * to applyPermissionResults, while a shared-preference flag per platform group records whether a
 * first prompt already happened.
 */
package app.ambient.utils

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.core.app.ActivityCompat
import androidx.preference.PreferenceManager
import app.ambient.presenter.LocationPresenter2
import app.dialog.DialogListener
import app.geo.NordeVioFeature
import app.resources2.StringResources
import dialogs.DialogFactory
import app.util4.DeviceInfo
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import compat.ContextColors
import location.NordeVioDialogInfo
import java.util.function.Consumer

object PermissionHelper {
    /**
     * Shared-preference keys set once by checkAndMarkRequested; hasRequestedPermissionBefore picks
     * one by DeviceInfo.isAtLeastAndroid10(), so each group tracks its own first prompt.
     */
    private const val HAVE_REQUESTED_PERMISSION_PRE_ANDROID_10 = "HAVE_REQUESTED_PERMISSION_PRE_ANDROID_10"
    private const val HAVE_REQUESTED_PERMISSION_ANDROID_10 = "HAVE_REQUESTED_PERMISSION_ANDROID_10"

    private const val SCHEME_PACKAGE = "package"
    private const val TURN_ON_TOGGLE_TAG = "EXTRA_TURN_ON"

    /**
     * Request codes handed to dialogs and matched again in handlePermissionResult; they must stay
     * distinct or a result would reach the wrong presenter call.
     */
    private const val LOCATION_SETTINGS_DIALOG_REQUEST = 1005
    private const val REQUEST_PERMISSION = 1007
    private const val LAUNCH_APP_SETTINGS_PERMISSIONS = 1008
    private const val LAUNCH_ACTIVITY_PERMISSIONS_FOR_R = 1009
    private const val PRECISE_LOCATION_SETTINGS_DIALOG_REQUEST = 1011

    /**
     * A permission passes when it is granted or the system would still show a rationale for it, so
     * one the user denied once still counts. On Android 10+ both the background and activity
     * checks must pass; below that only fine location matters.
     */
    @JvmStatic
    fun hasRequiredPermissions(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        return if (DeviceInfo.isAtLeastAndroid10()) {
            checkBackgroundPermission(alarmActivity) && checkActivityPermission(alarmActivity)
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(alarmActivity, ACCESS_FINE_LOCATION) ||
                hasAllLocationPermissions(alarmActivity)
        }
    }

    /**
     * True if activity recognition is granted or a rationale may still be shown for it.
     */
    private fun checkActivityPermission(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(alarmActivity, ACTIVITY_RECOGNITION) ||
            hasActivityRecognitionPermission(alarmActivity)
    }

    /**
     * Passes if any of three holds: a rationale is available for background location,
     * checkFineLocationPermission passes, or fine and background location are both granted.
     * Example: on Android 12 with only fine location granted, the second term is true, so this
     * returns true.
     */
    private fun checkBackgroundPermission(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        val backgroundLocationGranted =
            ActivityCompat.shouldShowRequestPermissionRationale(alarmActivity, ACCESS_BACKGROUND_LOCATION) ||
                checkFineLocationPermission(alarmActivity) ||
                hasAllLocationPermissions(alarmActivity)
        return backgroundLocationGranted
    }

    /**
     * Only counts on the Android 12 branch; below that it returns false, leaving
     * checkBackgroundPermission to its other two terms.
     */
    private fun checkFineLocationPermission(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        return if (DeviceInfo.isAtLeastAndroid12()) {
            ActivityCompat.shouldShowRequestPermissionRationale(alarmActivity, ACCESS_FINE_LOCATION) ||
                hasFineLocationPermission(alarmActivity)
        } else {
            false
        }
    }

    @JvmStatic
    fun getBackgroundLocationPermission(): String {
        return ACCESS_BACKGROUND_LOCATION
    }

    /**
     * Builds the location toggle dialog with sharing allowed and the toggle tag; its result comes
     * back under LOCATION_SETTINGS_DIALOG_REQUEST, which handlePermissionResult answers by reading
     * the first-prompt flag.
     */
    @JvmStatic
    fun createTurnOnDialog(
        listener: DialogListener,
        context: Context,
        notificationTypesList: List<NordeVioFeature>
    ): AlarmDialogFragmentNew {
        val locationDialogInfo = NordeVioDialogInfo(listener, LOCATION_SETTINGS_DIALOG_REQUEST, context)
        val allowLocationSharing = true
        val toggleTag = TURN_ON_TOGGLE_TAG
        return DialogFactory.createLocationToggleDialog(
            locationDialogInfo,
            allowLocationSharing,
            toggleTag,
            notificationTypesList
        )
    }

    /**
     * Opens this app's own details page in system settings, addressed by a package-scheme URI
     * built from the context's package name.
     */
    @JvmStatic
    fun createAppSettingsIntent(context: Context): Intent {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts(SCHEME_PACKAGE, context.packageName, null)
        return intent.setData(uri)
    }

    @JvmStatic
    @JvmOverloads
    fun createMessageDialog(
        listener: DialogListener,
        messageId: Int = StringResources.select_precise_location_dialog_body
    ): AlarmDialogFragmentNew {
        return DialogFactory.createPreciseLocationDialog(
            dialogListener = listener,
            requestCode = PRECISE_LOCATION_SETTINGS_DIALOG_REQUEST,
            messageId = messageId
        )
    }

    /**
     * The first matching version check, newest first, decides the list. Background location is
     * requested here only on the Android 10 branch; on 11+ it is absent, and
     * applyPermissionResults asks the presenter for it instead. Coarse location is added only from
     * 12.
     */
    @JvmStatic
    fun getRequiredPermissions(): Array<String> {
        return when {
            DeviceInfo.isAtLeastAndroid12() ->
                arrayOf(
                    ACTIVITY_RECOGNITION,
                    ACCESS_FINE_LOCATION,
                    ACCESS_COARSE_LOCATION
                )

            DeviceInfo.isAtLeastAndroid11() ->
                arrayOf(
                    ACTIVITY_RECOGNITION,
                    ACCESS_FINE_LOCATION
                )

            DeviceInfo.isAtLeastAndroid10() ->
                arrayOf(
                    ACCESS_FINE_LOCATION,
                    ACCESS_BACKGROUND_LOCATION,
                    ACTIVITY_RECOGNITION
                )

            else -> arrayOf(ACCESS_FINE_LOCATION)
        }
    }

    /**
     * The caller's canPromptUser is narrowed by shouldRequestPermissions, and that narrowed flag
     * both sets the dialog's prompt mode and selects the request code, so the dialog's result is
     * later routed by handlePermissionResult.
     */
    @JvmStatic
    fun createPermissionDialog(
        listener: DialogListener,
        context: Context,
        canPromptUser: Boolean
    ): AlarmDialogFragmentNew {
        // backgroundLocationPermissionMissing means fine or background is lacking and only feeds
        // the prompt decision; grantBackgroundLocation checks background alone and is what the
        // dialog receives.
        val backgroundLocationPermissionMissing = !hasAllLocationPermissions(context)
        val fineLocationPermissionMissing = !hasFineLocationPermission(context)
        val grantBackgroundLocation = !hasBackgroundLocationPermission(context)
        val activityPermissionMissing = !hasActivityRecognitionPermission(context)

        val canPromptUser2 = shouldRequestPermissions(canPromptUser, backgroundLocationPermissionMissing, activityPermissionMissing)

        val requestCode = getPermissionRequestCode(
            context,
            canPromptUser2,
            activityPermissionMissing
        )

        val locationDialogInfo = NordeVioDialogInfo(listener, requestCode, context)

        return DialogFactory.createLocationPermissionDialog(
            nordeVioDialogInfo = locationDialogInfo,
            shouldPrompt = canPromptUser2,
            backgroundLocationPermissionMissing = grantBackgroundLocation,
            preciseLocationPermissionMissing = fineLocationPermissionMissing,
            activityPermissionMissing = activityPermissionMissing
        )
    }

    /**
     * Prompting in-app wins; otherwise Android 11+ with fine location held and activity
     * recognition granted selects the background flow, and anything else falls back to app
     * settings. Example: Android 11, fine and activity granted, no prompt allowed gives
     * LAUNCH_ACTIVITY_PERMISSIONS_FOR_R.
     */
    private fun getPermissionRequestCode(
        context: Context,
        canPromptUser: Boolean,
        activityPermissionMissing: Boolean
    ): Int {
        return when {
            canPromptUser -> REQUEST_PERMISSION
            DeviceInfo.isAtLeastAndroid11() &&
                hasFineLocationPermission(context) &&
                !activityPermissionMissing
            -> LAUNCH_ACTIVITY_PERMISSIONS_FOR_R

            else -> LAUNCH_APP_SETTINGS_PERMISSIONS
        }
    }

    /**
     * Routes a dialog outcome by the request code it was created with; a result code of 1 is
     * treated as acceptance and any other value as refusal, which denies, except the location
     * settings dialog, which dismisses. Unmatched request codes do nothing.
     */
    @JvmStatic
    fun handlePermissionResult(
        requestCode: Int,
        resultCode: Int,
        alarmActivity: BaseAlarmFragmentActivity,
        presenter: LocationPresenter2
    ) {
        when (requestCode) {
            REQUEST_PERMISSION ->
                if (resultCode == 1) {
                    presenter.onViewResumed()
                } else {
                    presenter.onPermissionDenied()
                }

            LAUNCH_APP_SETTINGS_PERMISSIONS ->
                if (resultCode == 1) {
                    presenter.onBackgroundLocationRequested()
                } else {
                    presenter.onPermissionDenied()
                }

            LAUNCH_ACTIVITY_PERMISSIONS_FOR_R ->
                if (resultCode == 1) {
                    // After acceptance, if a rationale can still be shown for background location
                    // the presenter is paused, otherwise it is told background location was
                    // requested.
                    if (DeviceInfo.isAtLeastAndroid11() &&
                        alarmActivity.shouldShowRequestPermissionRationale(getBackgroundLocationPermission())
                    ) {
                        presenter.onViewPaused()
                    } else {
                        presenter.onBackgroundLocationRequested()
                    }
                } else {
                    presenter.onPermissionDenied()
                }

            PRECISE_LOCATION_SETTINGS_DIALOG_REQUEST ->
                if (resultCode == 1) {
                    presenter.onSettingsOpened()
                } else {
                    presenter.onPermissionDenied()
                }

            LOCATION_SETTINGS_DIALOG_REQUEST ->
                if (resultCode == 1) {
                    // Reading the flag also sets it, so the first acceptance reports false and
                    // later ones report true only while required permissions are still unmet.
                    val permissionPromptShownPreviously = hasRequestedPermissionBefore(alarmActivity)
                    presenter.onSettingsPromptResult(permissionPromptShownPreviously)
                } else {
                    presenter.onDismiss()
                }
        }
    }

    /**
     * Refreshes only when a context exists and fine, background and activity-recognition
     * permissions are all granted; a null context counts as denied.
     */
    @JvmStatic
    fun onPermissionCheck(context: Context?, presenter: LocationPresenter2) {
        val isLocationMode =
            context != null && hasAllLocationPermissions(context) &&
                hasActivityRecognitionPermission(context)
        if (isLocationMode) {
            presenter.onRefresh()
        } else {
            presenter.onPermissionsDenied()
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(
        context: Context?,
        permissions: Array<String>,
        grantResults: IntArray,
        presenter: LocationPresenter2
    ) {
        // Pairs names with results by position; zip stops at the shorter array, and a repeated
        // name keeps its last result in the map.
        val requiredPermissions = permissions.zip(grantResults.toList()).toMap()
        applyPermissionResults(context, requiredPermissions, presenter)
    }

    /**
     * Requests one location fix when fine plus background, or coarse, location is granted; with a
     * null activity or neither grant nothing is requested. Android 11+ uses getCurrentLocation
     * delivering to the Consumer on the activity's main executor, older versions
     * requestSingleUpdate with the LocationListener.
     */
    @JvmStatic
    fun requestLocationUpdate(
        fragmentActivity: Activity?,
        locationManager: LocationManager,
        provider: String,
        locationListener: LocationListener,
        currentLocationListener: Consumer<Location>
    ) {
        val gotFineLocation =
            fragmentActivity != null &&
                (isLocationGranted(fragmentActivity) || isCoarseLocationGranted(fragmentActivity))

        if (gotFineLocation) {
            if (DeviceInfo.isAtLeastAndroid11()) {
                locationManager.getCurrentLocation(
                    provider,
                    null,
                    fragmentActivity!!.mainExecutor,
                    currentLocationListener
                )
            } else {
                locationManager.requestSingleUpdate(
                    provider,
                    locationListener,
                    null
                )
            }
        }
    }

    private fun isLocationGranted(activity: Activity): Boolean {
        val gotLocation = hasAllLocationPermissions(activity)
        return gotLocation
    }

    /**
     * Needs the caller's permission, then always passes below Android 11; on 11+ only if fine and
     * background are both held or activity recognition is missing. Example: Android 12, background
     * missing, activity granted gives false, so the settings route is chosen.
     */
    private fun shouldRequestPermissions(
        canPromptUser: Boolean,
        backgroundLocationPermissionMissing: Boolean,
        activityPermissionMissing: Boolean
    ): Boolean {
        return canPromptUser &&
            (!DeviceInfo.isAtLeastAndroid11() || !backgroundLocationPermissionMissing || activityPermissionMissing)
    }

    private fun isCoarseLocationGranted(activity: Activity): Boolean {
        return ContextColors.checkPermission(activity, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasAllLocationPermissions(context: Context): Boolean {
        return hasFineLocationPermission(context) && hasBackgroundLocationPermission(context)
    }

    /**
     * True only on a repeat call while required permissions are unmet; the very first call marks
     * the key and returns false.
     */
    @JvmStatic
    fun hasRequestedPermissionBefore(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        val key = if (DeviceInfo.isAtLeastAndroid10()) {
            HAVE_REQUESTED_PERMISSION_ANDROID_10
        } else {
            HAVE_REQUESTED_PERMISSION_PRE_ANDROID_10
        }

        return checkAndMarkRequested(alarmActivity, key) &&
            !hasRequiredPermissions(alarmActivity)
    }

    /**
     * Below Android 10 this counts as granted without checking.
     */
    @JvmStatic
    fun hasActivityRecognitionPermission(context: Context): Boolean {
        return !DeviceInfo.isAtLeastAndroid10() ||
            ContextColors.checkPermission(context, ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below Android 10 this counts as granted without checking.
     */
    fun hasBackgroundLocationPermission(context: Context): Boolean {
        return !DeviceInfo.isAtLeastAndroid10() ||
            ContextColors.checkPermission(context, ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun hasFineLocationPermission(context: Context): Boolean {
        return ContextColors.checkPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the stored value and sets it if unset, so the first call per key returns false and
     * every later call true; apply() writes asynchronously.
     */
    fun checkAndMarkRequested(context: Context, sharedPrefKey: String): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val requested = preferences.getBoolean(sharedPrefKey, false)

        if (!requested) {
            val editor = preferences.edit()
            editor.putBoolean(sharedPrefKey, true)
            editor.apply()
        }

        return requested
    }

    /**
     * Decides from the result map rather than live state, except that on Android 11+ background
     * location also counts when already held, since it is not requested there. A permission absent
     * from the map reads as null and counts as not granted.
     */
    fun applyPermissionResults(
        context: Context?,
        requiredPermissions: Map<String, Int>,
        presenter: LocationPresenter2
    ) {
        if (context == null) {
            presenter.onPermissionsDenied()
            return
        }

        val fineLocationGranted =
            requiredPermissions[ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED
        if (DeviceInfo.isAtLeastAndroid10()) {
            val backgroundLocationPermission: Int? = requiredPermissions[ACCESS_BACKGROUND_LOCATION]
            val backgroundLocationGranted =
                backgroundLocationPermission == PackageManager.PERMISSION_GRANTED ||
                    (DeviceInfo.isAtLeastAndroid11() && hasBackgroundLocationPermission(context))
            val activityPermission = requiredPermissions[ACTIVITY_RECOGNITION]
            val activityPermissionGranted =
                activityPermission == PackageManager.PERMISSION_GRANTED
            // Needs both fine location and activity recognition from the result map.
            val locationGranted = fineLocationGranted && activityPermissionGranted

            // Example: an Android 11 request returns fine and activity granted with background not
            // held, so the presenter is asked for background location; on Android 10 a missing
            // background result ends in denial.
            when {
                DeviceInfo.isAtLeastAndroid11() &&
                    locationGranted &&
                    !backgroundLocationGranted ->
                    presenter.onRequestLocationPermission()

                locationGranted && backgroundLocationGranted -> presenter.onRefresh()
                else -> presenter.onPermissionsDenied()
            }
        } else {
            // Below Android 10 only the fine-location result decides.
            if (fineLocationGranted) {
                presenter.onRefresh()
            } else {
                presenter.onPermissionsDenied()
            }
        }
    }
}
