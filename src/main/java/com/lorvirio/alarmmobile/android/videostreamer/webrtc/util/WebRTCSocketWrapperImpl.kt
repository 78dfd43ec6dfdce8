/*
 * Adapts an OkHttp WebSocket to the SocketWrapper interface used for signaling. It opens the
 * socket with itself as the OkHttp listener, forwards text messages, open events and failures to
 * the SignalingServerSocketListener, and sends and closes through the current connection.
 * setSocketListener must be called before establishConnection, because both the failure path and
 * every callback use the listener.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.util

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerSocketListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SocketWrapper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException

/**
 * Wrapper around [WebSocket] used for the signaling server.
 */
class WebRTCSocketWrapperImpl : SocketWrapper, WebSocketListener() {

    // region Constants

    companion object {
        /**
         * 1000 is the WebSocket close status for a normal closure.
         */
        private const val CLOSE_CODE_NORMAL = 1000
        private const val CLOSE_REASON_NORMAL = "Normal closure"
    }

    // endregion

    // region Private Member Variables

    private val okHttpClient: OkHttpClient = OkHttpClient()
    private var conn: WebSocket? = null
    /**
     * lateinit, so any use before setSocketListener throws UninitializedPropertyAccessException.
     */
    private lateinit var signalingServerSocketListener: SignalingServerSocketListener

    // endregion

    // region Interface Implementation

    override fun closeConnection() {
        conn?.close(CLOSE_CODE_NORMAL, CLOSE_REASON_NORMAL)
    }

    override fun establishConnection(url: String) {
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL or an
            // unsupported scheme. The failure is reported to the listener rather than thrown, and
            // conn keeps its previous value.
            val request = Request.Builder()
                .url(url)
                .build()

            conn = okHttpClient.newWebSocket(
                request,
                this
            )
        } catch (exception: IllegalArgumentException) {
            signalingServerSocketListener.onSocketConnectionFailed(
                error = exception
            )
        }
    }

    override fun send(message: String) {
        // If no connection exists, nothing is sent. OkHttp's boolean result, which reports whether
        // the message was queued, is ignored.
        conn?.send(message)
    }

    override fun setSocketListener(signalingServerSocketListener: SignalingServerSocketListener) {
        this.signalingServerSocketListener = signalingServerSocketListener
    }

    // endregion

    // region Override Methods

    @Throws(JSONException::class)
    override fun onMessage(webSocket: WebSocket, text: String) {
        signalingServerSocketListener.onMessage(text)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        signalingServerSocketListener.onSocketConnectionOpened()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // OkHttp reports a Throwable. Non-Exception throwables are wrapped so the listener always
        // receives an Exception.
        signalingServerSocketListener.onSocketConnectionFailed(
            error = t as? Exception ?: Exception(t)
        )
    }

    // endregion
}
