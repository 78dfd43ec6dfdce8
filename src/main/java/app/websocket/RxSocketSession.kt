/*
 * Turns a WebSocketSource-driven Observable of SocketEvent into a callback-style
 * WebSocketConnection. The source runs on the io scheduler, is buffered, and is observed on the
 * computation scheduler. stateListener then sends each event to whichever callback was registered
 * through the on* methods. Callbacks should be registered before connect, because events that
 * arrive while a callback is null are dropped. connect subscribes at most once until disconnect
 * clears the connecting flag, and the connected flag follows open, close and failure events.
 */
package app.websocket

import app.socket.CloseCode
import app.socket.SocketConfigs
import app.socket.SocketEvent
import app.util4.Logger2
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.WebSocket
import okhttp3.OkHttpClient
import rx.Observable
import rx.Subscriber
import rx.Subscription

class RxSocketSession(socketConfigs: SocketConfigs, authenticationBehavior: () -> Unit) :
    WebSocketConnection {

    /**
     * Backs isConnected. It is set true only on OnOpen and set false on close, failure, stream end
     * or error, and disconnect.
     */
    private val connectedFlag = AtomicBoolean(false)
    /**
     * Guards connect so that a repeated call before disconnect does not open a second
     * subscription.
     */
    private val connectingFlag = AtomicBoolean(false)

    private var stateObservable: Observable<SocketEvent>
    /**
     * Each callback is set only through its matching on* method, and a null value means that kind
     * of event is ignored.
     */
    var authenticationCallback: (() -> Unit)? = null
        private set
    var terminatedCallback: ((CloseCode) -> Unit)? = null
        private set
    var errorCallback: ((Throwable) -> Unit)? = null
        private set
    var messageCallback: ((Any?) -> Unit)? = null
        private set
    var socketInfoCallback: ((WebSocket) -> Unit)? = null
        private set

    private var subscription: Subscription? = null

    /**
     * connect calls these methods from its own lambdas, so each subscription gets a fresh
     * Subscriber and this object's own subscription state is never used.
     */
    private val stateListener = object : Subscriber<SocketEvent>() {
        override fun onCompleted() {
            connectedFlag.set(false)
        }

        override fun onError(e: Throwable) {
            connectedFlag.set(false)
            Logger2.logDebug("Web socket error: ${e.message}")
        }

        override fun onNext(socketStateEvent: SocketEvent) {
            when (socketStateEvent) {
                is SocketEvent.OnOpen -> {
                    connectedFlag.set(true)
                    // In WebSocketManager this callback marks the state Open.
                    authenticationCallback?.invoke()
                }

                is SocketEvent.OnClosed -> {
                    connectedFlag.set(false)
                    terminatedCallback?.invoke(socketStateEvent.reason)
                }

                is SocketEvent.OnFailure -> {
                    connectedFlag.set(false)
                    errorCallback?.invoke(socketStateEvent.throwable)
                }

                is SocketEvent.OnStringMessage -> {
                    // String and byte messages share one untyped callback, so the receiver must
                    // tell them apart by type.
                    messageCallback?.invoke(socketStateEvent.message)
                }

                is SocketEvent.OnByteMessage -> {
                    messageCallback?.invoke(socketStateEvent.message)
                }

                is SocketEvent.OnWebSocketCreated -> {
                    socketInfoCallback?.invoke(socketStateEvent.webSocket)
                }
            }
        }
    }

    override fun onConnected(callback: (() -> Unit)?) {
        authenticationCallback = callback
    }

    override fun onEvent(callback: ((Any?) -> Unit)?) {
        messageCallback = callback
    }

    override fun onError(callback: ((Throwable) -> Unit)?) {
        errorCallback = callback
    }

    override fun onClosed(callback: ((CloseCode) -> Unit)?) {
        terminatedCallback = callback
    }

    override fun onWebSocketCreated(callback: ((WebSocket) -> Unit)?) {
        socketInfoCallback = callback
    }

    override val isConnected get() = connectedFlag.get()

    override fun connect() {
        // compareAndSet lets only the first of several calls through. For example, a second
        // connect before disconnect sees true and does nothing.
        if (connectingFlag.compareAndSet(false, true))
            // doOnError runs before the error lambda, so an upstream error first reaches
            // errorCallback as an OnFailure event and then reaches stateListener.onError.
            subscription = stateObservable
                .doOnError(::onSubscribeError)
                .subscribe({ stateListener.onNext(it) }, { stateListener.onError(it) }, { stateListener.onCompleted() })
    }

    /**
     * Both flags are reset first so that a later connect can subscribe again. The safe call skips
     * unsubscribe when connect never ran.
     */
    override fun disconnect() {
        connectingFlag.set(false)
        connectedFlag.set(false)
        subscription?.unsubscribe()
    }

    private fun onSubscribeError(throwable: Throwable) {
        // The upstream throwable is not passed on, so errorCallback receives only this fixed
        // message.
        stateListener.onNext(SocketEvent.OnFailure(CloseCode.Terminated, Throwable("Error when subscribing during SocketSession.connect")))
    }

    init {
        // Each session builds its own OkHttpClient.
        val webSocketSource = WebSocketSource(socketConfigs, OkHttpClient(), authenticationBehavior)
        // onBackpressureBuffer holds events while the computation threads lag behind. Because of
        // observeOn, callbacks run on computation threads and not on the thread that called
        // connect.
        stateObservable = Observable
            .create(webSocketSource)
            .onBackpressureBuffer()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.schedulers.Schedulers.computation())
    }
}
