/*
 * Wraps static platform and app helpers behind instance methods: permission and location-services
 * checks, current UTC time, relative time strings, OS version checks, distance between
 * coordinates, FCM permission, and device identifiers. Every method delegates directly, and only
 * the time-text method uses the injected display-time helper. The two identifier getters turn a
 * null result into an empty string, so callers always get a non-null value.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.common

import android.content.Context
import android.location.Location
import android.provider.Settings
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientDisplayTimeUtil
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientUtils
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationRequestFragmentHelper
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.FCMPermissionsChecker
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.util.VersionUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.AndroidServiceManager
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import java.util.Date

/**
 * Utility for ambient care receiver features.
 */
class AmbientGartaNiaUtils(private val displayTimeUtil: AmbientDisplayTimeUtil =
                                   AmbientDisplayTimeUtil()) : AmbientUtils() {

    fun hasActivityRecognitionPermission(context: Context): Boolean {
        return LocationRequestFragmentHelper.userHasGrantedActivityPermission(context)
    }

    fun getCurrentDate(): Date {
        return BaseDateUtils.getCurrentTimeUtc()
    }

    fun hasLocationPermission(context: Context): Boolean {
        return LocationRequestFragmentHelper.userHasGrantedLocationPermission(context)
    }

    fun isLocationServicesTurnedOn(context: Context): Boolean {
        // Any mode other than LOCATION_MODE_OFF counts as on. A fresh AndroidServiceManager is
        // built from the given context on each call.
        return AndroidServiceManager(context).locationServicesMode != Settings.Secure.LOCATION_MODE_OFF
    }

    fun getShortRelativeTimeText(dateMillis: Long, context: Context): String {
        // Goes through the constructor-injected AmbientDisplayTimeUtil, so a substituted helper
        // changes this short form but not the longer text below.
        return displayTimeUtil.getEventDisplayTime(dateMillis, context.resources)
    }

    fun getRelativeTimeText(dateMillis: Long, context: Context): String {
        // Converts epoch milliseconds to a Date because StringUtils.getRelativeTime takes a Date
        // rather than a long.
        val date = Date(dateMillis)

        return StringUtils.getRelativeTime(date, context.resources)
    }

    fun isVersionAtLeastOreo(): Boolean {
        return BaseVersionUtils.isVersionAtLeastOreo()
    }

    fun isVersionAtLeast12(): Boolean {
        return BaseVersionUtils.isVersionAtLeast12()
    }

    fun calculateDistance(startLat: Double, startLng: Double, endLat: Double,
                          endLng: Double): Float {
        // Location.distanceBetween writes the distance in meters into index 0. It needs a longer
        // array only when bearings are also wanted, so one slot is enough here.
        val results = FloatArray(1)

        Location.distanceBetween(startLat, startLng, endLat, endLng, results)

        return results.firstOrNull() ?: 0f
    }

    fun getPhoneDescription(): String {
        return BaseVersionUtils.getPhoneDescription()
    }

    fun hasFCMPermission(): Boolean {
        // Builds a new MultiSystemAccessManager on each call and checks it against the FCM
        // permission checker.
        return MultiSystemAccessManager().hasSufficientPermissions(FCMPermissionsChecker())
    }

    fun getDeviceUid(alarmApplication: AlarmApplication): String {
        // A null UID becomes an empty string, so an empty value means no UID was available.
        return VersionUtils.getDeviceUid(alarmApplication) ?: ""
    }

    fun getHaiku(): String {
        return VersionUtils.getHaiku() ?: ""
    }
}
