/*
 * Keeps one websocket session alive and re-publishes its connection states and messages as Rx
 * streams. It retries after drops with exponential backoff and closes the socket after a timer
 * while the app is backgrounded. Session callbacks feed stateSubject and msgSubject, which are
 * forwarded into statePublisher and messagePublisher. Listeners on statePublisher reset the retry
 * count on Connected and schedule retryConnection on Disconnected. Each reconnect tears everything
 * down and runs setup again, which replaces the session, subjects, publishers and subscriptions;
 * only the lifecycle subscription carries over.
 */
package com.lorvirio.alarmmobile.core.websocket

import com.lorvirio.alarmmobilecore.android.AlarmLifeCycleHandler
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.helpers.ConnectionState
import com.lorvirio.alarmmobile.core.websocket.helpers.LifecycleStates
import app.socket.SocketConfigs
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

internal class WebSocketClient(
    private val socketConfigs: SocketConfigs,
    private val webSocketClientListener: WebSocketClientListener,
    private val alarmLifeCycleHandler: AlarmLifeCycleHandler,
    shouldStopWhenBackgrounded: Boolean,
    private val socketAuthenticationBehavior: () -> Unit,
) : IWebSocketClient {
    override fun setShouldStopWhenBackgrounded(shouldStopWhenBackgrounded: Boolean) { this.stopWhenBackgrounded = shouldStopWhenBackgrounded }

    /**
     * The custom setter runs on each assignment, not for this initial value. When it is set to
     * true while in the background, it starts the stop timer. When it is set to false, it cancels
     * any pending timer and reconnects if the session is down.
     */
    private var stopWhenBackgrounded: Boolean = shouldStopWhenBackgrounded
        set(value) {
            field = value
            if (field) {
                // already in background: start the timer that stops the socket
                if (!AlarmLifeCycleHandler.isApplicationInForeground()) {
                    beginBackgroundTimer()
                }
            } else {
                // socket should stay alive: cancel the timer and make sure it is connected
                backgroundTimerSubscription?.unsubscribe()
                if (!socketSession.isConnected()) {
                    reconnect()
                }
            }
        }

    private lateinit var subscriptions: CompositeSubscription
    /**
     * The single pending stop timer from beginBackgroundTimer, or null before the first one;
     * callers outside the class can read it but not replace it.
     */
    internal var backgroundTimerSubscription: Subscription? = null
        private set

    // exponential backoff with jitter, capped at maxRetryIntervalSeconds
    private val currentDelay: Long
        get() {
            // For example, with numRetries 3 and maxRetryIntervalSeconds 30, min(8.x, 30) × 1000
            // gives 8000–8999 ms; with numRetries 6, 64.x is capped at 30, giving 30000 ms.
            return (
                min(
                    2.0.pow(numRetries.toDouble()) + Math.random(),
                    socketConfigs.maxRetryIntervalSeconds.toDouble()
                ) * 1000
            ).toLong()
        }
    /**
     * Receives raw session events before they are forwarded to statePublisher; setup replaces it,
     * so each session gets its own fresh subject.
     */
    private lateinit var stateSubject: BehaviorSubject<ConnectionState>
    private lateinit var msgSubject: PublishSubject<SocketMessage>
    /**
     * Drives both currentDelay and the maxRetries check; it is reset to 0 on Connected and on a
     * foreground reconnect, but disconnect leaves it unchanged.
     */
    private var numRetries = 0

    override lateinit var messagePublisher: PublishSubject<SocketMessage>
    lateinit var statePublisher: BehaviorSubject<ConnectionState>
    lateinit var socketSession: ISocketSession
    lateinit var lifecycleSubscription: Subscription

    init {
        setup()
    }

    /**
     * The publishers and the session must exist before setSessionCallbacks and
     * subscribeToConnectionEvents, because both read them.
     */
    private fun setup() {
        statePublisher = BehaviorSubject.create()
        messagePublisher = PublishSubject.create()
        socketSession = SocketSession(socketConfigs, socketAuthenticationBehavior)

        stateSubject = BehaviorSubject.create()
        msgSubject = PublishSubject.create()
        subscriptions = CompositeSubscription()

        setSessionCallbacks()
        subscribeToConnectionEvents()
    }

    protected fun finalize() {
        subscriptions.clear()
        messagePublisher.onCompleted()
        lifecycleSubscription.unsubscribe()
        BaseLogger.i("Websocket client getting GC-ed")
    }

    private fun setSessionCallbacks() {
        socketSession.onConnected = { stateSubject.onNext(ConnectionState.Connected) }
        // Completing stateSubject also completes statePublisher through the forwarding
        // subscription, so this session's stream ends after Disconnected.
        socketSession.onDisconnected = {
            stateSubject.onNext(ConnectionState.Disconnected)
            stateSubject.onCompleted()
        }
        socketSession.onOnMessageReceived = { processMessage(it) }
        // Errors emit Disconnected without completing the stream, which sends them through the
        // delayed retry path in listenForDisconnection.
        socketSession.onOnConnectionError = { throwable: Throwable ->
            BaseLogger.e("Socket connection error: " + throwable.message)
            stateSubject.onNext(ConnectionState.Disconnected)
        }
    }

    private fun subscribeToConnectionEvents() {
        subscriptions.clear()

        listenForConnection()
        listenForDisconnection()
        listenForAppLifecycleEvents()

        // Subscribing the publisher as an observer forwards onNext, onError and onCompleted alike.
        subscriptions.add(
            stateSubject
                .doOnError { e: Throwable ->
                    BaseLogger.e("Error subscribing statePublisher: ${e.message}")
                    disconnect()
                }
                .subscribe(statePublisher)
        )

        subscriptions.add(
            msgSubject
                .doOnError { e: Throwable ->
                    BaseLogger.e("Error subscribing messagePublisher: ${e.message}")
                    disconnect()
                }
                .subscribe(messagePublisher)
        )
    }

    private fun listenForConnection() {
        subscriptions.add(
            statePublisher
                .filter { s ->
                    s == ConnectionState.Connected
                }
                .doOnError { e: Throwable ->
                    BaseLogger.e("Error connecting socket: ${e.message}")
                    disconnect()
                }
                .subscribe { s ->
                    numRetries = 0
                }
        )
    }

    private fun listenForDisconnection() {
        subscriptions.add(
            statePublisher
                .filter { s: ConnectionState ->
                    s == ConnectionState.Disconnected
                }
                .delay(currentDelay, TimeUnit.MILLISECONDS)
                .doOnError { e: Throwable ->
                    BaseLogger.e("Error disconnecting socket: ${e.message}")
                    disconnect()
                }
                .subscribe { s: ConnectionState ->
                    retryConnection()
                }
        )
    }

    @Synchronized
    fun retryConnection() {
        // A pending background disconnect stays scheduled while the app is in the background.
        if (!stopWhenBackgrounded || AlarmLifeCycleHandler.isApplicationInForeground()) {
            backgroundTimerSubscription?.unsubscribe()
        }

        // With maxRetries 5, retries 1 through 5 call reconnect; the sixth drop calls disconnect,
        // and no further retry is scheduled.
        if (numRetries < socketConfigs.maxRetries) {
            BaseLogger.i("Reattempting socket connection")
            numRetries++
            reconnect()
        } else {
            BaseLogger.i("Max retries reached, closing socket connection")
            disconnect()
        }
    }

    @Synchronized
    internal fun reconnect() {
        // The old session is closed and its messagePublisher completed before setup replaces them.
        // Subscribers must therefore re-read messagePublisher and statePublisher after a
        // reconnect.
        disconnect()
        setup()
        connect(true)
    }

    private fun listenForAppLifecycleEvents() {
        // This guard keeps exactly one lifecycle subscription across repeated setup calls while it
        // is still active.
        if (this::lifecycleSubscription.isInitialized && !lifecycleSubscription.isUnsubscribed) return

        lifecycleSubscription = alarmLifeCycleHandler.listenForLifecycle(object : Subscriber<LifecycleStates>() {
            override fun onCompleted() {
                backgroundTimerSubscription?.unsubscribe()
                disconnect()
            }

            override fun onError(e: Throwable) {
                backgroundTimerSubscription?.unsubscribe()
                disconnect()
            }

            override fun onNext(state: LifecycleStates) {
                // Lifecycle events are ignored unless stopWhenBackgrounded is true; cancelling
                // first leaves at most one timer pending.
                if (stopWhenBackgrounded) {
                    backgroundTimerSubscription?.unsubscribe()
                    if (state == LifecycleStates.Backgrounded) {
                        // app goes into background.
                        beginBackgroundTimer()
                    } else if (state == LifecycleStates.Foregrounded && !socketSession.isConnected()) {
                        // come back to foreground,
                        // we weren't connected, reconnect.
                        synchronized(this@WebSocketClient) {
                            // Resetting the count gives a foreground reconnect the full retry
                            // budget and the shortest backoff.
                            numRetries = 0
                            reconnect()
                        }
                    }
                }
            }
        })
    }

    override fun connect(isReconnect: Boolean) {
        // Connecting is pushed straight to statePublisher, bypassing stateSubject; no listener
        // here acts on it.
        statePublisher.onNext(ConnectionState.Connecting)
        doConnect(isReconnect)
    }

    @Synchronized
    override fun disconnect(unsubscribeLifecycle: Boolean) {
        if (unsubscribeLifecycle) {
            // reconnect() disconnects without this, so lifecycle events keep being observed
            lifecycleSubscription.unsubscribe()
        }

        // Clearing the subscriptions below stops forwarding from stateSubject to statePublisher,
        // so any later Disconnected on this subject schedules no retry.
        stateSubject.onNext(ConnectionState.Disconnecting)

        socketSession.disconnect()
        subscriptions.clear()
        messagePublisher.onCompleted()
    }

    private fun doConnect(isReconnect: Boolean) {
        try {
            socketSession.connect()
            // The listener is notified only when socketSession.connect returns without throwing.
            if (isReconnect) {
                webSocketClientListener.onWebSocketReconnected()
            }
        } catch (e: Exception) {
            // Failed is not Disconnected, so this path schedules no automatic retry.
            stateSubject.onNext(ConnectionState.Failed)
            BaseLogger.e("Failed to connect to the WebSocket service. " + e.message)
        }
    }

    private fun processMessage(o: Any?) {
        BaseLogger.d("Processing socket message: $o")
        try {
            // If the conversion throws, the error is logged and the message dropped, while
            // msgSubject stays open for later messages.
            val message = SocketMessage(o)
            msgSubject.onNext(message)
        } catch (throwable: Throwable) {
            BaseLogger.e("Failed to process WebSocket message. " + throwable.message)
        }
    }

    internal fun beginBackgroundTimer() {
        backgroundTimerSubscription?.unsubscribe()
        // The timer fires once after maxBackgroundSeconds and disconnects; cancelling the previous
        // timer first keeps a single one pending.
        backgroundTimerSubscription = Observable.timer(socketConfigs.maxBackgroundSeconds.toLong(), TimeUnit.SECONDS)
            .subscribe { disconnect() }
    }
}
