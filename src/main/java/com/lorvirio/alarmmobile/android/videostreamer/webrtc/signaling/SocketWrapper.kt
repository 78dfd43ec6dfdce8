/*
 * Wraps a signaling socket: open a URL, send text, close, and register the listener receiving its
 * events.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling

interface SocketWrapper {
    fun establishConnection(url: String)
    fun closeConnection()
    fun send(message: String)
    fun setSocketListener(signalingServerSocketListener: SignalingServerSocketListener)
}
