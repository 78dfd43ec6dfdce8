package com.lorvirio.alarmmobile.android.feature.ambient.voice.util

import android.content.SharedPreferences

/**
 * Keeps the flag that says the microphone permission was asked for once already.
 */
class VoicePreferencesWrapper {

    fun getMicPermissionBoolean(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean(MIC_PERMISSION_REQUESTED, false)
    }

    fun setMicPermissionBooleanToTrue(sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().putBoolean(MIC_PERMISSION_REQUESTED, true).apply()
    }

    companion object {
        private const val MIC_PERMISSION_REQUESTED = "VOICE_MIC_PERMISSION_REQUESTED"
    }
}
