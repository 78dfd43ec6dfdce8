/*
 * Callback for code that needs to know when audio focus is lost.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

interface AudioFocusChangeListener {
    fun onAudioFocusLost()
}
