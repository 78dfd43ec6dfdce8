/*
 * Adapts an OkHttp WebSocket to SocketWrapper for signaling, forwarding open, text message and
 * failure events to one SignalingServerSocketListener.
 */
package app.analytics4

import app.util4.Logger2
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerSocketListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SocketWrapper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException

class SignalingWebSocket: WebSocketListener(), SocketWrapper {

    private var webSocket: WebSocket? = null
    private val httpClient = OkHttpClient()
    /**
     * Must be set through setSocketListener before establishConnection, because an invalid URL and
     * every socket callback read it, and reading an unset lateinit throws.
     */
    private lateinit var socketListener: SignalingServerSocketListener

    override fun establishConnection(url: String) {
        try {
            val httpRequest = Request.Builder()
                .url(url)
                .build()

            // OkHttp connects in the background; the outcome arrives later through onOpen or
            // onFailure on this object.
            webSocket = httpClient.newWebSocket(httpRequest, this@SignalingWebSocket)
        } catch(e: IllegalArgumentException) {
            socketListener.onSocketConnectionFailed(e)
        }
    }

    override fun closeConnection() {
        Logger2.logVerbose("[WebRTC] Closing socket connection for $socketListener")
        // Code 1000 is the WebSocket normal-closure status. Close and send do nothing until a
        // socket exists.
        webSocket?.close(1000, "Normal closure")
    }

    override fun send(message: String) {
        webSocket?.send(message)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socketListener.onSocketConnectionOpened()
    }

    @Throws(JSONException::class)
    override fun onMessage(webSocket: WebSocket, text: String) {
        socketListener.onMessage(text)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Throwables that are not Exceptions are wrapped, so the listener always receives an
        // Exception.
        socketListener.onSocketConnectionFailed(t as? Exception ?: Exception(t))
    }

    override fun setSocketListener(signalingServerSocketListener: SignalingServerSocketListener) {
        this.socketListener = signalingServerSocketListener
    }

    companion object
}
