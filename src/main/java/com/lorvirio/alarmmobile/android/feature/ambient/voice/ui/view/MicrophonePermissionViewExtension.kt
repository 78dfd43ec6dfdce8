package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view

/**
 * The part of a screen that asks for the microphone permission: the permission request flow calls it
 * when the permission is missing, and the enable-microphone dialog sends the user to the system settings.
 */
interface MicrophonePermissionViewExtension {
    fun requestMicrophonePermissions()

    fun goToAndroidSettings()
}
