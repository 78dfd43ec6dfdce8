package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

/**
 * Interface to interact with the actual call from a [VoiceCallHandler].
 */
interface VoiceCallListener {

    fun onCallConnected() {}

    /**
     * Called on every disconnect, including one for a call no longer active.
     */
    fun onCallEnd()
}
