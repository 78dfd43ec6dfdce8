/*
 * Extends the base ambient2 utilities with small wrappers: geographic distance, current UTC time,
 * time-text formatting, app and device strings, and permission and location-mode checks. Each
 * method delegates to a platform or app helper. The string getters turn a null result into an
 * empty string, and hasLocationAccess combines isConnected with isAmbientServiceActive.
 */
package ambient.support

import android.content.Context
import android.location.Location
import android.provider.Settings
import app.ambient.data.SystemGroupStoreDelegate
import app.permissions.gates.CytaFenAccessGate
import app.core2.AlarmAppContract
import app.util2.AppInfo
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import app.util4.DeviceInfo
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import app.util4.DeviceStateChecker
import app.ambient.utils.PermissionHelper
import ambient2.AmbientUtils as AmbientUtilsBase
import ambient2.EventTimeFormatter
import java.util.Date

class AmbientUtils(
    private val displayTimeUtil: EventTimeFormatter = EventTimeFormatter()
) : AmbientUtilsBase() {

    /**
     * Get the distance in meters between two lat/lon coordinates.
     *
     * @param lat1 The first geographic point's latitude
     * @param lng1 The first geographic point's longitude
     * @param lat2 The second geographic point's latitude
     * @param lng2 The second geographic point's longitude
     * @return The distance in meters
     */
    fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        // distanceBetween writes the distance into results[0]; the one-element array leaves no
        // room for bearings.
        return results.firstOrNull() ?: 0f
    }

    /**
     * Simple wrapper for getting the current utc time.
     *
     * @return The currentUtcTime
     */
    fun currentTimeUtc(): Date {
        return BaseDateUtils.getCurrentTimeUtc()
    }

    fun getAlarmName(alarmApplication: AlarmAppContract): String {
        // A session with no account key yields an empty string.
        return AppInfo.getAccountKeyFromSession(alarmApplication) ?: ""
    }

    fun getDeviceName(): String {
        return AppInfo.getBillingTypes() ?: ""
    }

    fun getPhoneDescription2(): String {
        return BaseVersionUtils.getPhoneDescription()
    }

    /**
     * feelingTimeStamp is read as epoch milliseconds and wrapped in a Date for the formatter.
     */
    fun formatRelativeTime(feelingTimeStamp: Long, context: Context): String {
        return DateTimeUtils.formatRelativeTime(Date(feelingTimeStamp), context.resources)
    }

    fun formatTime(timeStamp: Long, context: Context): String {
        return displayTimeUtil.getShortTimeText(timeStamp, context.resources)
    }

    /**
     * Returns whether activity-recognition permission is held, as reported by PermissionHelper.
     */
    fun isLocationEnabled(context: Context): Boolean {
        return PermissionHelper.hasActivityRecognitionPermission(context)
    }

    fun canAccessMultiSystem(): Boolean {
        return SystemGroupStoreDelegate().checkPermission(CytaFenAccessGate())
    }

    /**
     * True when PermissionHelper reports all location permissions held; no network state is read.
     */
    fun isConnected(context: Context): Boolean {
        return PermissionHelper.hasAllLocationPermissions(context)
    }

    fun hasLocationAccess(context: Context): Boolean {
        return isConnected(context) && isAmbientServiceActive(context)
    }

    fun isAmbientServiceActive(context: Context): Boolean {
        // Builds a new DeviceStateChecker on each call. Any location mode other than off,
        // including battery saving, counts as active.
        return DeviceStateChecker(context).getLocationMode() != Settings.Secure.LOCATION_MODE_OFF
    }

    fun isSecureDevice(): Boolean {
        // True on Android 12 or later, as reported by DeviceInfo.
        return DeviceInfo.isAtLeastAndroid12()
    }
}
