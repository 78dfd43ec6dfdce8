/*
 * Wraps device, permission and app checks: notification settings, activity-recognition and
 * location permissions, location mode, OS version, and the components of
 * PushNotificationManager.notificationFlags. The class holds no fields, so each call reads current
 * state.
 */
package welbenor

import android.content.Context
import android.provider.Settings
import app.ambient.utils.PermissionHelper
import app.core2.AlarmAppContract
import app.notifications.NotificationSettings
import app.util2.AppInfo
import app.util2.PushNotificationManager
import app.util4.DeviceInfo
import app.util4.DeviceStateChecker

/**
 * Device, permission and notification checks used by the Welbenor feature.
 */
class WelbenorEnvironment {
    fun isDeviceSupported(context: Context): Boolean {
        // Returns NotificationSettings.isEnabled for the context.
        return NotificationSettings.isEnabled(context)
    }

    fun getCountryCode(alarmApplication: AlarmAppContract): String {
        // A null key from the session becomes an empty string, so callers never get null.
        return AppInfo.getAccountKeyFromSession(alarmApplication).orEmpty()
    }

    fun isNetworkAvailable(context: Context): Boolean {
        // Returns only whether activity-recognition permission is granted.
        return PermissionHelper.hasActivityRecognitionPermission(context)
    }

    fun isFeatureDisabled(): Boolean {
        // True when the first component of notificationFlags is false.
        return !PushNotificationManager.notificationFlags.first
    }

    fun isLocationEnabled(context: Context): Boolean {
        return PermissionHelper.hasAllLocationPermissions(context)
    }

    fun isFeatureEnabled(): Boolean {
        val flags = PushNotificationManager.notificationFlags
        // True only when the second component is set and the third is not.
        return flags.second && !flags.third
    }

    fun isReady(context: Context): Boolean {
        // Short-circuits, so DeviceStateChecker is not built when location permissions are
        // missing.
        return isLocationEnabled(context) && hasSecurityCapability(context)
    }

    fun hasSecurityCapability(context: Context): Boolean {
        val deviceStateChecker = DeviceStateChecker(context)
        val locationMode = deviceStateChecker.locationMode
        // Any location mode other than off counts as true.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    fun isTabletDevice(): Boolean {
        // True when DeviceInfo reports Android 10 or later.
        return DeviceInfo.isAtLeastAndroid10()
    }

    fun isPhoneDevice(): Boolean {
        // True when DeviceInfo reports Android 13 or later.
        return DeviceInfo.isAtLeastAndroid13()
    }
}
