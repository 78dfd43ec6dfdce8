/*
 * Adds voice-specific checks to the shared ambient utilities: SDK level, microphone permission
 * request and rationale, app foreground state, and an identifier built from customer and user.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.util

import android.Manifest
import android.app.Activity
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class AmbientVoiceUtils : AmbientUtils() {
    /**
     * Joins the selected customer id and the user id as text with no separator, so customer 12 and
     * user 3 give "123".
     */
    fun createVoiceGartaNiaId(alarmApplication: AlarmApplication, userId: Int) =
        alarmApplication.selectedCustomerId.toString() + userId

    fun isAtLeastAndroidO() = Build.VERSION.SDK_INT >= 26

    fun requestMicrophonePermission(activity: Activity) {
        // 30 is the permission request code for the microphone
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            30
        )
    }

    fun shouldShowRequestPermissionRationale(activity: Activity) = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)

    /**
     * True while the process lifecycle is at least started, meaning the app is in the foreground.
     */
    fun isAppVisible() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    companion object
}
