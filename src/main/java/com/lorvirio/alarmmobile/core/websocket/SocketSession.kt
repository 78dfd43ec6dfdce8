/*
 * Wraps a WebSocketSource in an Rx observable that runs on the io scheduler and delivers events on
 * the computation scheduler. connect subscribes at most once until disconnect resets the guard
 * flag. Each event is forwarded into an inner subscriber, which updates the connected flag and
 * invokes the matching callback. disconnect clears both flags and unsubscribes.
 */
package com.lorvirio.alarmmobile.core.websocket

import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.socket.CloseCode as Reason
import app.socket.SocketConfigs
import app.socket.SocketEvent as SocketStateEvent
import app.websocket.WebSocketSource

import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.OkHttpClient

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * •Allows strictly to one connection to be active at the
same time.
•Expose setters methods, for each handler’s events to be handled.
•Exposes an “isConnected” getter method
•Allows to establish a connection.
•Allows to close manually connection.
 */
public class SocketSession constructor(socketConfigs: SocketConfigs, authenticationBehavior: () -> Unit)
    : ISocketSession
{

    // Never subscribed itself; connect forwards each event, error and completion into it by hand,
    // so it only maps events to flag changes and callbacks.
    private val subscriber =
        object : Subscriber<SocketStateEvent>()
        {


            override fun onCompleted()
            {
                isConnected.set(false)
            }

            override fun onError(e: Throwable)
            {
                isConnected.set(false)
                BaseLogger.e("Web socket error: ${e.message}")
            }

            override fun onNext(socketStateEvent: SocketStateEvent)
            {
                // String and byte messages both reach the same Any-typed callback, while
                // OnWebSocketCreated is ignored.
                when (socketStateEvent)
                {
                    is SocketStateEvent.OnOpen -> {
                        isConnected.set(true)
                        onConnected?.invoke()
                    }
                    is SocketStateEvent.OnStringMessage -> {
                        onOnMessageReceived?.invoke(socketStateEvent.message)
                    }

                    is SocketStateEvent.OnByteMessage -> {
                        onOnMessageReceived?.invoke(socketStateEvent.message)
                    }
                    is SocketStateEvent.OnClosed -> {
                        isConnected.set(false)
                        onDisconnected?.invoke(socketStateEvent.reason)
                    }
                    is SocketStateEvent.OnFailure -> {
                        isConnected.set(false)
                        onOnConnectionError?.invoke(socketStateEvent.throwable)
                    }
                    is SocketStateEvent.OnWebSocketCreated -> {}
                }
            }
        }

    override var onConnected: (() -> Unit)? = null

    override var onDisconnected: ((Reason) -> Unit)? = null

    override var onOnMessageReceived: ((message: Any) -> Unit)? = null

    override var onOnConnectionError: ((Throwable) -> Unit)? = null

    // True only from OnOpen until a close, failure, error or completion event, or disconnect.
    private val isConnected: AtomicBoolean = AtomicBoolean(false)

    private val isSubscribed: AtomicBoolean = AtomicBoolean(false)

    private var subscription: Subscription? = null

    // Events that arrive faster than the computation thread consumes them are discarded rather
    // than buffered.
    private var socketObservable: Observable<SocketStateEvent> = Observable
            .create(
                WebSocketSource(socketConfigs,
                    OkHttpClient(),
                authenticationBehavior)
            )
            // drop events under back pressure
            .onBackpressureDrop()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())

    override fun connect()
    {
        // The compare-and-set makes a second connect a no-op until disconnect runs, so two calls
        // in a row subscribe only once.
        if (isSubscribed.compareAndSet(false, true))
        {
            // On a stream error, an OnFailure event with the Terminated reason is delivered first,
            // firing the error callback, and then onError logs the error.
            subscription = socketObservable.doOnError {
                subscriber.onNext(SocketStateEvent.OnFailure(Reason.Terminated, Throwable("Error when subscribing during SocketSession.connect")))
            }.subscribe({ subscriber.onNext(it) }, { subscriber.onError(it) }, { subscriber.onCompleted() })
        }
    }

    override fun disconnect()
    {
        // Clearing the guard lets a later connect subscribe again; disconnect itself invokes no
        // callback.
        isSubscribed.set(false)
        isConnected.set(false)
        subscription?.unsubscribe()
    }

    override fun isConnected(): Boolean
    {
        // Atomic, so it can be read from any thread while events update it on the computation
        // scheduler.
        return isConnected.get()
    }
}
