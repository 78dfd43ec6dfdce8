/*
 * Centralises the permission checks, dialog construction and result routing for the location
 * request flow, reporting every outcome to a LocationRequestPresenter. Callers ask for
 * getRequiredPermissions, pass the system's answer to onRequestLocationPermissionResult or
 * onRequestBackgroundLocationPermissionResult, and show dialogs built here. Each dialog carries a
 * request code that onDialogFinished later maps, together with the result code, to one presenter
 * call. The only persistent state is a boolean in the default SharedPreferences, which
 * haveRequestedRequiredPermissions sets the first time it is read. requestLocation is separate and
 * asks the LocationManager for one fix once fine or coarse access is held.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.geo.NordeVioFeature
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.LocationRequestPresenter
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import dialogs.DialogFactory
import location.NordeVioDialogInfo
import com.lorvirio.alarmmobile.android.util.buildPreciseLocationRationaleDialog
import app.dialog.DialogListener
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

import java.util.function.Consumer

object LocationRequestFragmentHelper {

    // region public static permission method

    fun userHasGrantedFineLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * When isVersionAtLeast10 is false this returns true without checking, so on those devices
     * only the fine permission decides userHasGrantedLocationPermission.
     */
    fun userHasGrantedBackgroundLocationPermission(context: Context): Boolean =
        !BaseVersionUtils.isVersionAtLeast10() ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * True only when both fine and background location are held, so a user with fine access but no
     * background access counts as not granted.
     */
    @JvmStatic
    fun userHasGrantedLocationPermission(context: Context): Boolean = with(LocationRequestFragmentHelper) {
        userHasGrantedFineLocationPermission(
            context
        ) && userHasGrantedBackgroundLocationPermission(context)
    }

    /**
     * Same version short-circuit as the background check: without isVersionAtLeast10, activity
     * recognition is reported as granted.
     */
    @JvmStatic
    fun userHasGrantedActivityPermission(context: Context): Boolean = !BaseVersionUtils.isVersionAtLeast10() || ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACTIVITY_RECOGNITION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Read-and-set: returns the flag as stored before the call and writes true if it was false, so
     * the first call for a key returns false and every later call returns true.
     */
    fun haveRequestedRequiredPermissions(context: Context, sharedPrefKey: String): Boolean {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val permissionFlag = sharedPref.getBoolean(sharedPrefKey, false)
        if (!permissionFlag) {
            sharedPref.edit {
                putBoolean(sharedPrefKey, true)
            }
        }
        return permissionFlag
    }

    /**
     * Evaluates in two stages on isVersionAtLeast10: location must have either a rationale flag
     * for background or a full grant, and only then does activity recognition need a rationale
     * flag or a grant. Example: no background rationale and location not granted gives false
     * without querying activity recognition.
     */
    @JvmStatic
    fun canPromptUserAgain(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        // Lambdas defer each check, so the || and when branches short-circuit and skip the checks
        // they don't need.
        val userGrantedLocationPermission = { userHasGrantedLocationPermission(alarmActivity.applicationContext) }
        return if (BaseVersionUtils.isVersionAtLeast10()) {
            val showRationaleForBackgroundPermission = {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    alarmActivity,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            }

            val shouldShowActivityRecognitionRationale = {
                ActivityCompat.shouldShowRequestPermissionRationale(alarmActivity, Manifest.permission.ACTIVITY_RECOGNITION)
            }

            when {
                showRationaleForBackgroundPermission() || userGrantedLocationPermission() ->
                    shouldShowActivityRecognitionRationale() || userHasGrantedActivityPermission(alarmActivity.applicationContext)
                else -> false
            }
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(alarmActivity, Manifest.permission.ACCESS_FINE_LOCATION) || userGrantedLocationPermission()
        }
    }

    @JvmStatic
    fun shouldShowSettingsDialog(alarmActivity: BaseAlarmFragmentActivity): Boolean {
        // A separate preference key per version branch keeps each branch's first-request record
        // apart.
        val havedRequestedVarName = if (BaseVersionUtils.isVersionAtLeast10()) "HAVE_REQUESTED_PERMISSION_ANDROID_10" else "HAVE_REQUESTED_PERMISSION_PRE_ANDROID_10"
        // The preference read comes first and always runs, so every call marks the key; on the
        // first call the result is false and canPromptUserAgain is not evaluated.
        return haveRequestedRequiredPermissions(alarmActivity, havedRequestedVarName) && !canPromptUserAgain(alarmActivity)
    }

    /**
     * Opens this app's own details page in system settings, identified by a package URI built from
     * the context's package name.
     */
    @JvmStatic
    fun getGoToAndroidSettingsIntent(context: Context): Intent {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        settingsIntent.data = Uri.fromParts("package", context.packageName, null)
        return settingsIntent
    }

    /**
     * Request code 1005 is what onDialogFinished matches to route confirm or cancel from this
     * toggle dialog.
     */
    @JvmStatic
    fun getEnableNordeVioDialog(listener: DialogListener, context: Context, notificationTypesList: List<NordeVioFeature>): AlarmDialogFragmentNew {
        return DialogFactory.createLocationToggleDialog(
            NordeVioDialogInfo(listener, 1005, context),
            true,
            "EXTRA_TURN_ON",
            notificationTypesList
        )
    }

    @JvmStatic
    fun getWrongPermissionDialog(listener: DialogListener, context: Context, promptRequested: Boolean): AlarmDialogFragmentNew {

        // Each section flag is true when the matching permission is missing; the location flag
        // combines fine and background.
        val shouldShowLocationSection = !userHasGrantedLocationPermission(context)
        val shouldShowFineLocationSection = !userHasGrantedFineLocationPermission(context)
        val shouldShowBackgroundSection = !userHasGrantedBackgroundLocationPermission(context)
        val shouldShowActivitySection = !userHasGrantedActivityPermission(context)

        // shouldPromptUser is true only when promptRequested holds and, on isVersionAtLeast11,
        // location is fully granted or activity recognition is missing; without
        // isVersionAtLeast11, promptRequested alone decides. Example: fine denied, activity
        // granted on isVersionAtLeast11 gives false.
        val shouldPromptUser = shouldPromptUser(promptRequested, shouldShowLocationSection, shouldShowActivitySection)
        return DialogFactory.createLocationPermissionDialog(
            NordeVioDialogInfo(listener, getWrongPermissionDialogRequestCode(context, shouldPromptUser, shouldShowActivitySection), context),
            shouldPromptUser,
            shouldShowBackgroundSection,
            shouldShowFineLocationSection,
            shouldShowActivitySection
        )
    }

    // endregion

    // region public static dialog method

    @JvmStatic
    fun onDialogFinished(requestCode: Int, resultCode: Int, alarmActivity: BaseAlarmFragmentActivity, presenter: LocationRequestPresenter) {
        // A result code of 1 counts as confirm and any other value as cancel; request codes not
        // listed here are ignored.
        when (requestCode) {
            1005 -> {
                if (resultCode == 1) {
                    // The settings flag is computed here, which also marks the stored
                    // first-request key as a side effect.
                    presenter.enableNordeVioDialogConfirmClicked(shouldShowSettingsDialog(alarmActivity))
                } else {
                    presenter.enableNordeVioDialogCancelClicked()
                }
            }
            1007 -> {
                if (resultCode == 1) {
                    presenter.wrongPermissionsDialogConfirmClicked()
                } else {
                    presenter.wrongPermissionsDialogCancelClicked()
                }
            }
            1008 -> {
                if (resultCode == 1) {
                    presenter.wrongPermissionsDialogGoToSettingsClicked()
                } else {
                    presenter.wrongPermissionsDialogCancelClicked()
                }
            }
            1009 -> {
                if (resultCode == 1) {
                    // With isVersionAtLeast11 and a background rationale flag set, the user goes
                    // to location settings; otherwise to app settings.
                    if (BaseVersionUtils.isVersionAtLeast11() && alarmActivity.shouldShowRequestPermissionRationale(getBackgroundLocationPermission())) {
                        presenter.wrongPermissionsDialogGoToLocationSettingsClicked()
                    } else {
                        presenter.wrongPermissionsDialogGoToSettingsClicked()
                    }
                } else {
                    presenter.wrongPermissionsDialogCancelClicked()
                }
            }
            // 1011 is the code used by both getPreciseLocationRationaleDialog overloads.
            1011 -> if (resultCode == 1) {
                presenter.preciseLocationPermissionDialogUnderstood()
            } else {
                presenter.wrongPermissionsDialogCancelClicked()
            }
        }
    }

    // endregion

    // region public static permission result method

    @JvmStatic
    fun getRequiredPermissions(): Array<String> = when {
        // Branches are tested from the highest version check down, so the first match wins; this
        // one adds coarse location alongside fine.
        BaseVersionUtils.isVersionAtLeast12() -> arrayOf(
            Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        BaseVersionUtils.isVersionAtLeast11() -> arrayOf(
            Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.ACCESS_FINE_LOCATION
            // ACCESS_BACKGROUND_LOCATION should be asked separately taking user to app settings
        )
        // Here background location is requested together with fine location in one request.
        BaseVersionUtils.isVersionAtLeast10() -> arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION
        )
        else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @JvmStatic
    fun onRequestLocationPermissionResult(permissions: Array<String>, grantResults: IntArray, presenter: LocationRequestPresenter) {
        // Pairs are made by index; zip drops any excess entries, and toMap keeps the last result
        // if a permission appears twice. A permission missing from the arrays reads as null and
        // falls back to false below.
        val permissionsResults = permissions.zip(grantResults.toTypedArray()).toMap()

        val fineLocationPermissionFlag = permissionsResults[Manifest.permission.ACCESS_FINE_LOCATION]?.equals(PackageManager.PERMISSION_GRANTED) ?: false
        // Background counts as granted only when fine was granted; without isVersionAtLeast10 it
        // follows fine alone.
        val backgroundLocationPermissionFlag = if (fineLocationPermissionFlag) {
            if (BaseVersionUtils.isVersionAtLeast10()) {
                permissionsResults[Manifest.permission.ACCESS_BACKGROUND_LOCATION]?.equals(PackageManager.PERMISSION_GRANTED) ?: false
            } else {
                true
            }
        } else {
            false
        }
        val activityPermissionFlag = if (BaseVersionUtils.isVersionAtLeast10()) {
            permissionsResults[Manifest.permission.ACTIVITY_RECOGNITION]?.equals(PackageManager.PERMISSION_GRANTED) ?: false
        } else {
            true
        }

        when {
            // Because background is not in the isVersionAtLeast11 request, fine plus activity
            // granted on those versions always goes to backgroundLocationPermissionMissing, and
            // the allow branch below is not reached for them; allow then comes from
            // onRequestBackgroundLocationPermissionResult.
            BaseVersionUtils.isVersionAtLeast11() && fineLocationPermissionFlag && activityPermissionFlag -> presenter.backgroundLocationPermissionMissing()
            backgroundLocationPermissionFlag && activityPermissionFlag -> presenter.locationPermissionDialogAllowClicked()
            else -> presenter.locationPermissionDialogDenyClicked()
        }
    }

    @JvmStatic
    fun onRequestBackgroundLocationPermissionResult(context: Context?, presenter: LocationRequestPresenter) {
        // Re-reads the live permission state instead of a results array; a null context is treated
        // as denial.
        if (context != null && userHasGrantedLocationPermission(context) && userHasGrantedActivityPermission(context)) {
            presenter.locationPermissionDialogAllowClicked()
        } else {
            presenter.locationPermissionDialogDenyClicked()
        }
    }

    // endregion

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun requestLocation(
        activity: Activity?,
        locationManager: LocationManager,
        provider: String,
        locationListener: LocationListener,
        consumer: Consumer<Location>
    ) {
        // Either fine or coarse access is enough to ask for a location.
        val grantedLocationPermission = { activityContext: Activity ->
            ContextCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        val grantedCoarseLocationPermission = { activityContext: Activity ->
            ContextCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        // With a null activity or neither permission the call does nothing, and neither the
        // consumer nor the listener is invoked.
        if (activity != null && (grantedLocationPermission(activity) || grantedCoarseLocationPermission(activity))) {
            if (BaseVersionUtils.isVersionAtLeast11()) {
                // The fix is delivered once to the consumer on the main executor with no
                // cancellation signal; locationListener is not used on this branch.
                locationManager.getCurrentLocation(provider, null, activity.mainExecutor, consumer)
            } else {
                // A null looper makes the listener callback run on the calling thread's looper.
                locationManager.requestSingleUpdate(provider, locationListener, null)
            }
        }
    }

    // region private methods

    private fun shouldPromptUser(promptRequested: Boolean, shouldShowLocationSection: Boolean, shouldShowActivitySection: Boolean) =
        promptRequested && (!BaseVersionUtils.isVersionAtLeast11() || !shouldShowLocationSection || shouldShowActivitySection)

    /**
     * Chooses 1007 when prompting; otherwise 1009 on isVersionAtLeast11 with fine granted and
     * activity recognition held, else 1008. Example: fine granted, background missing, activity
     * granted, promptRequested true gives shouldPromptUser false and code 1009.
     */
    private fun getWrongPermissionDialogRequestCode(context: Context, shouldPrompt: Boolean, shouldShowActivitySection: Boolean) = when {
        shouldPrompt -> 1007
        BaseVersionUtils.isVersionAtLeast11() && userHasGrantedFineLocationPermission(context) && !shouldShowActivitySection ->
            1009
        else -> 1008
    }

    // endregion

    @JvmStatic
    fun getPreciseLocationRationaleDialog(listener: DialogListener): AlarmDialogFragmentNew = buildPreciseLocationRationaleDialog(
        listener,
        1011,
        R.string.select_precise_location_dialog_body
    )

    /**
     * Same dialog and request code as the overload above, with a caller-supplied message resource.
     */
    @JvmStatic
    fun getPreciseLocationRationaleDialog(listener: DialogListener, messageRes: Int): AlarmDialogFragmentNew =
        buildPreciseLocationRationaleDialog(
            listener,
            1011,
            messageRes
        )

    /**
     * Exposed so onDialogFinished and callers use the same permission string.
     */
    @JvmStatic
    fun getBackgroundLocationPermission(): String = Manifest.permission.ACCESS_BACKGROUND_LOCATION
}
