/*
 * Adds call-button updating and call starting to the microphone-permission view contract.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view

interface CallButtonViewExtension: MicrophonePermissionViewExtension {
    fun updateCallButton(startNewCall: Boolean, shouldClearCallerId: Boolean = false)
    fun startCall(calleeId: String, callerId: String)
}
