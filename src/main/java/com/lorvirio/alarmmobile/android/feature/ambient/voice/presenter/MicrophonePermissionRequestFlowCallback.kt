/*
 * Notified when microphone permission is known to be granted.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

/* Callback */
interface MicrophonePermissionRequestFlowCallback {
  fun permissionGranted()
}
