/*
 * Turns an OkHttp WebSocket into an RxJava 1 Observable source. Each subscription opens its own
 * socket to the configured URL with auth query parameters and passes listener callbacks to that
 * subscriber as SocketEvent values. When the peer starts closing, the socket answers with a normal
 * close, and onClosed then emits OnClosed and completes. A failure emits OnFailure followed by
 * onError, except a 401 response, which calls the injected onFailure callback and sends the
 * subscriber no terminal event. Unsubscribing closes the socket, and the created socket is also
 * emitted as OnWebSocketCreated.
 */
package app.websocket

import app.socket.CloseCode
import app.socket.SocketConfigs
import app.socket.SocketEvent
import app.socket.SocketEvent.OnByteMessage
import app.socket.SocketEvent.OnClosed
import app.socket.SocketEvent.OnFailure
import app.socket.SocketEvent.OnOpen
import app.socket.SocketEvent.OnStringMessage
import app.socket.SocketEvent.OnWebSocketCreated
import okio.ByteString
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import rx.Observable
import rx.Subscriber
import rx.Subscription

internal class WebSocketSource(
    private val socketConfigs: SocketConfigs,
    private val client: OkHttpClient,
    private val onFailure: () -> Unit
) : Observable.OnSubscribe<SocketEvent> {

    override fun call(subscriber: Subscriber<in SocketEvent>) = connect(subscriber)

    @Synchronized
    private fun buildAuthUrl(): String {
        val url = "https${socketConfigs.url.substringAfter("wss")}"
        val urlBuilder = url.toHttpUrlOrNull()?.newBuilder()

        // If the URL cannot be parsed, the ?. chain yields null and toString() returns the text
        // "null".
        return urlBuilder?.apply {
            addQueryParameter("auth", socketConfigs.token)

            addQueryParameter("ver", socketConfigs.tokenVersion)

            build()
        }.toString()
    }

    private fun connect(subscriber: Subscriber<in SocketEvent>) {
        val webSocket = client.newWebSocket(
            Request.Builder()
                .url(buildAuthUrl())
                .build(),
            object : WebSocketListener() {
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    if (!subscriber.isUnsubscribed) {
                        // The peer's code and reason are dropped, so this always reports
                        // CloseCode.Normal.
                        subscriber.onNext(OnClosed(CloseCode.Normal))
                        subscriber.onCompleted()
                    }
                }

                // Answers any close code from the peer with a normal close, which leads to
                // onClosed and completion.
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    webSocket.close(
                        CloseCode.Normal.code,
                        CloseCode.Normal.reason
                    )
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // If the response says the session is no longer authorized, do not signal failure;
                    // invoke the onFailure callback instead
                    if (response?.code == 401) {
                        onFailure()
                    } else if (!subscriber.isUnsubscribed) {
                        subscriber.onNext(
                            OnFailure(
                                reason = CloseCode.Terminated,
                                t
                            )
                        )
                        subscriber.onError(t)
                    }
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    if (!subscriber.isUnsubscribed) {
                        subscriber.onNext(OnByteMessage(bytes))
                    }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    if (!subscriber.isUnsubscribed) {
                        subscriber.onNext(OnStringMessage(text))
                    }
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    if (!subscriber.isUnsubscribed) {
                        subscriber.onNext(OnOpen)
                    }
                }
            }
        )

        // While registered, this k closes the socket with a Normal close when unsubscribe() runs; its
        // isUnsubscribed() mirrors the subscriber's.
        subscriber.add(object : Subscription {
            override fun isUnsubscribed(): Boolean = subscriber.isUnsubscribed

            override fun unsubscribe() {
                // Runs when the subscriber unsubscribes, including after onCompleted or onError.
                webSocket.close(CloseCode.Normal.code, CloseCode.Normal.reason)
            }
        })

        // Emitted after client.newWebSocket returns, without the isUnsubscribed check the listener callbacks
        // use.
        subscriber.onNext(
            OnWebSocketCreated(webSocket = webSocket)
        )
    }
}
