package com.lorvirio.alarmmobile.android.feature.ambient.core.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import com.lorvirio.alarmmobile.core.util.BaseDateUtils

import java.util.Date
import java.util.TimeZone

/**
 * This class provides helper and utilities related to Ambient.
 */
open class AmbientUtils {
    /**
     * Checks if the given time in millis is during today.
     *
     * @return True if the date is during today, otherwise false.
     */
    fun isToday(dateString: Long): Boolean {
        return BaseDateUtils.isToday(java.util.Date(dateString))
    }

    /**
     * Checks if the given time in millis is on yesterday.
     *
     * @return True if the date is during yesterday, otherwise false.
     */
    fun isYesterday(dateMillis: Long): Boolean {
        val itemDate = Date(dateMillis)
        val yesterday = BaseDateUtils.getYesterday()
        return AlarmDateUtils.isSameDayNoTimeZone(itemDate, yesterday)
    }

    /**
     * The difference is now minus dateMillis, both in UTC millis. The result then depends on how
     * getDiffHoursBetween turns that into hours.
     */
    fun isFromThePast24Hours(dateMillis: Long): Boolean {
        return BaseDateUtils.getDiffHoursBetween(BaseDateUtils.getCurrentTimeUtc().time - dateMillis) <= 24
    }

    /**
     * Read fresh on each access, so two reads during one calculation can differ slightly.
     */
    val currentTime: Long
        get() = BaseDateUtils.getCurrentTimeUtc().time

    /**
     * Looked up on each access rather than cached, so a time zone change shows on the next read.
     */
    val customerTimeZone: TimeZone
        get() = AlarmDateUtils.getTimeZone()

    /**
     * Checks if the microphone permission is granted.
     *
     * @return True if the permission is granted, otherwise false.
     */
    fun isMicrophonePermissionGranted(context: Context): Boolean {
        // Only checks the current grant and never asks the user for it.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    companion object
}
