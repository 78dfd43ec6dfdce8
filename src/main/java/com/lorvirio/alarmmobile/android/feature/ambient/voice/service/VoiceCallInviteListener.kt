package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

/**
 * Interface to interact with the call invite from a [VoiceCallHandler].
 */
interface VoiceCallInviteListener {

    /**
     * Called when the pending invite is rejected or cancelled, but not on accept.
     */
    fun onInviteCancelled()
}
