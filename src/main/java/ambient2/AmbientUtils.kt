/*
 * Wraps static time, permission and device checks in instance methods; EventTimeFormatter takes
 * one through its constructor and reads the clock and default zone only through it.
 */
package ambient2

import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager
import ambientmode.AmbientModeChecker
import app.ambient.utils.PermissionHelper
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import app.util4.DeviceInfo
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import permissions.RuntimePermissions

/**
 * Time, permission and device helpers for the ambient feature.
 */
open class AmbientUtils {
    fun isAmbientModeEnabled(context: Context): Boolean {
        return AmbientModeChecker.isEnabled(context)
    }

    fun getCurrentTimeMillis(): Long {
        return DateUtils2.now().time
    }

    fun getDefaultTimeZone(): TimeZone {
        return DateTimeUtils.defaultTimeZone()
    }

    fun getTimeZoneOffsetHours(): Double {
        // Uses the offset at the current instant, so daylight saving is included; for example an
        // offset of 19,800,000 ms divided by 3,600,000 gives 5.5.
        return TimeZone.getDefault().getOffset(Date().time).toDouble() / TimeUnit.HOURS.toMillis(1)
    }

    fun isWithinLastDay(stepsTs: Long): Boolean {
        // The 24-hour limit is inclusive.
        return DateUtils2.millisToHours(DateUtils2.now().time - stepsTs) <= 24L
    }

    fun hasRecordAudioPermission(context: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED == RuntimePermissions.checkSelfPermission(context, RECORD_AUDIO)
    }

    fun isToday(time: Long): Boolean {
        return DateUtils2.isToday(time)
    }

    fun isDateTimeValid(): Boolean {
        return DeviceInfo.isAtLeastAndroid14()
    }

    fun isSameDayAsDefaultZone(time: Long): Boolean {
        // True when the given time falls on the same local day as DateUtils2.yesterdayStart.
        return DateTimeUtils.isSameDayLocal(Date(time), DateUtils2.yesterdayStart())
    }

    fun isWatchConnected(context: Context): Boolean {
        // The result is the activity-recognition permission check alone.
        return PermissionHelper.hasActivityRecognitionPermission(context)
    }

    companion object
}
