/*
 * Callbacks a socket reports to: connection opened, each incoming text message, and connection
 * failure with its cause.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling

import org.json.JSONException

interface SignalingServerSocketListener {
    fun onSocketConnectionOpened()
    @Throws(JSONException::class)
    fun onMessage(message: String)
    fun onSocketConnectionFailed(error: Exception)
}
