/*
 * Owns the socket for its callers by building an RxSocketSession and turning its callbacks into
 * SocketState and SocketMessage events on internal subjects. Subscriptions, all held in one
 * CompositeSubscription, forward these subjects to the public publishers. A Disconnected state
 * triggers a delayed retry with exponential backoff, up to maxRetries attempts, and an Open state
 * resets the count. When shouldStopWhenBackgrounded is set, lifecycle events disconnect the socket
 * after a background timeout and reconnect it on foreground. reconnect tears down and rebuilds
 * every subject and the session, so subscribers must take the new publishers again.
 */
package app.websocket

import com.lorvirio.alarmmobilecore.android.AlarmLifeCycleHandler
import com.lorvirio.alarmmobile.core.websocket.helpers.LifecycleStates
import app.socket.SocketConfigs
import app.socket.SocketState
import app.util4.Logger2
import websocket.SocketClient
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.WebSocket
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

open class WebSocketManager(
    private val socketConfigs: SocketConfigs,
    private val webSocketClientListener: SocketListener,
    private val alarmLifeCycleHandler: AlarmLifeCycleHandler,
    shouldStopWhenBackgrounded: Boolean,
    private val socketAuthenticationBehavior: () -> Unit
) : SocketClient {

    /**
     * Changed by onAppStateChanged and read on every lifecycle event and every retry.
     */
    open var shouldStopWhenBackgrounded: Boolean = shouldStopWhenBackgrounded
        protected set

    /**
     * initializeSubjects replaces these on each reconnect, and a reference taken earlier points at
     * a publisher that disconnect has already completed.
     */
    open lateinit var socketSession: WebSocketConnection
    open lateinit var statePublisher: BehaviorSubject<SocketState>
    override lateinit var messagePublisher: PublishSubject<SocketMessage>
    open lateinit var cxMessagePublisher: PublishSubject<Any>

    /**
     * Session callbacks write into these internal subjects, which subscribeAll forwards to the
     * public publishers.
     */
    private lateinit var stateSubject: BehaviorSubject<SocketState>
    private lateinit var msgSubject: PublishSubject<SocketMessage>

    private lateinit var cxMessageSubject: PublishSubject<Any>
    private lateinit var subscriptions: CompositeSubscription
    /**
     * subscribeLifecycle keeps this subscription across reconnects while it is active; it is
     * unsubscribed by disconnect(true) and by finalize.
     */
    lateinit var lifecycleSubscription: Subscription
    var retrySubscription: Subscription? = null
        private set

    private var connectionInfo: WebSocket? = null
    /**
     * Counts the attempts since the last Open. retryConnection increments it, and it is reset on
     * Open or on a foreground reconnect; rebuilding the subjects does not touch it.
     */
    private var retryCount = 0

    init {
        initializeSubjects()
    }

    override fun connect(isReconnect: Boolean) {
        // Opening goes straight to statePublisher, bypassing stateSubject.
        statePublisher.onNext(SocketState.Opening)
        connectSocket(isReconnect)
    }

    override fun disconnect(shouldStopService: Boolean) {
        try {
            // Stopping the lifecycle subscription means foregrounding no longer reconnects the
            // socket.
            if (shouldStopService) lifecycleSubscription.unsubscribe()
            stateSubject.onNext(SocketState.Closing)
            socketSession.disconnect()
            // After clear, stateSubject no longer forwards to statePublisher, so the Closing event
            // must be sent before this line.
            subscriptions.clear()
            messagePublisher.onCompleted()
            cxMessagePublisher.onCompleted()
        } catch (ex: Exception) {
            Logger2.logError("Failed to disconnect from the WebSocket service. ${ex.message}")
        }
    }

    override fun onAppStateChanged(shouldStop: Boolean) {
        shouldStopWhenBackgrounded = shouldStop
        if (shouldStop) {
            // If stopping is enabled while the app is already in the background, the background
            // timer starts at once.
            if (!AlarmLifeCycleHandler.isApplicationInForeground()) scheduleRetry()
        } else {
            // Turning stopping off cancels any pending background disconnect and restores the
            // connection.
            retrySubscription?.unsubscribe()
            if (!socketSession.isConnected) reconnect()
        }
    }

    private fun initializeSubjects() {
        statePublisher = BehaviorSubject.create()
        messagePublisher = PublishSubject.create()
        cxMessagePublisher = PublishSubject.create()
        // A new session is created on every rebuild, and its callbacks are bound before the
        // forwarding subscriptions start.
        socketSession = RxSocketSession(socketConfigs, socketAuthenticationBehavior)
        stateSubject = BehaviorSubject.create()
        msgSubject = PublishSubject.create()
        cxMessageSubject = PublishSubject.create()
        subscriptions = CompositeSubscription()
        bindSessionCallbacks()
        subscribeAll()
        subscribeCxMessages()
    }

    private fun subscribeAll() {
        subscriptions.clear()
        subscribeConnectedState()
        scheduleReconnect()
        subscribeLifecycle()
        subscriptions.add(
            stateSubject.doOnError { ex ->
                Logger2.logError("Error subscribing statePublisher: ${ex.message}")
                disconnect()
            }.subscribe(statePublisher)
        )
        subscriptions.add(
            msgSubject.doOnError { ex ->
                Logger2.logError("Error subscribing messagePublisher: ${ex.message}")
                disconnect()
            }.subscribe(messagePublisher)
        )
    }

    private fun subscribeCxMessages() {
        subscriptions.add(
            cxMessageSubject.doOnError { ex ->
                Logger2.logError("Error subscribing CXMessagePublisher: ${ex.message}")
                disconnect()
            }.subscribe(cxMessagePublisher)
        )
    }

    private fun subscribeConnectedState() {
        subscriptions.add(
            statePublisher.filter { it == SocketState.Open }
                .subscribe(
                    { retryCount = 0 },
                    { ex ->
                        Logger2.logError("Error connecting socket: ${ex.message}")
                        disconnect()
                    }
                )
        )
    }

    /**
     * computeBackoffDelay runs once, when this subscription is made, so it uses retryCount as it
     * stood at the latest initializeSubjects. Every Disconnected event then waits that same delay.
     */
    private fun scheduleReconnect() {
        subscriptions.add(
            statePublisher.filter { it == SocketState.Disconnected }
                .delay(computeBackoffDelay(), TimeUnit.MILLISECONDS)
                .subscribe(
                    { retryConnection() },
                    { ex ->
                        Logger2.logError("Error disconnecting socket: ${ex.message}")
                        disconnect()
                    }
                )
        )
    }

    private fun bindSessionCallbacks() {
        val session = socketSession
        session.onConnected {
            stateSubject.onNext(SocketState.Open)
        }
        session.onClosed {
            // A close emits Disconnected, which starts a retry, and then completes stateSubject.
            // No further state passes until reconnect rebuilds the subjects.
            stateSubject.onNext(SocketState.Disconnected)
            stateSubject.onCompleted()
        }
        session.onEvent { msg ->
            handleSocketMessage(msg)
        }

        session.onError {
            Logger2.logError("Socket connection error: ${it.message}")
            // Unlike a close, an error leaves stateSubject open.
            stateSubject.onNext(SocketState.Disconnected)
        }

        session.onWebSocketCreated {
            connectionInfo = it
        }
    }

    // Disconnects once the app has stayed in the background for the configured time.
    fun scheduleRetry() {
        // When maxBackgroundSeconds elapse, disconnect is called unless the subscription is
        // cancelled first.
        retrySubscription = Observable
            .timer(socketConfigs.maxBackgroundSeconds.toLong(), TimeUnit.SECONDS)
            .subscribe(
                { disconnect() },
                { error -> Logger2.logError("Error disconnecting socket after app is backgrounded: ${error.message}") }
            )
    }

    private fun subscribeLifecycle() {
        // Keep an existing lifecycle subscription that is still active.
        if (this::lifecycleSubscription.isInitialized && !lifecycleSubscription.isUnsubscribed()) return
        // Events are acted on only while shouldStopWhenBackgrounded is true. Each event first
        // cancels any pending timer; Backgrounded starts a new timer, and Foregrounded reconnects
        // with a fresh retry count if the socket is down.
        lifecycleSubscription = alarmLifeCycleHandler.listenForLifecycle(object : Subscriber<LifecycleStates>() {
            override fun onNext(state: LifecycleStates) {
                if (shouldStopWhenBackgrounded) {
                    retrySubscription?.unsubscribe()
                    when (state) {
                        LifecycleStates.Backgrounded -> scheduleRetry()
                        LifecycleStates.Foregrounded -> if (!socketSession.isConnected) {
                            retryCount = 0
                            reconnect()
                        }
                    }
                }
            }

            // When the lifecycle stream ends or fails, the socket is stopped.
            override fun onCompleted() {
                retrySubscription?.unsubscribe()
                disconnect()
            }

            override fun onError(e: Throwable?) {
                retrySubscription?.unsubscribe()
                disconnect()
            }
        })
    }

    fun retryConnection() {
        // A pending background disconnect stays scheduled while the app is in the background.
        if (!shouldStopWhenBackgrounded || AlarmLifeCycleHandler.isApplicationInForeground()) {
            retrySubscription?.unsubscribe()
        }
        // With maxRetries 3, counts 0, 1 and 2 lead to a reconnect, and at count 3 the socket is
        // disconnected.
        if (retryCount < socketConfigs.maxRetries) {
            Logger2.logInfo("Reattempting socket connection")
            retryCount++
            reconnect()
        } else {
            Logger2.logInfo("Max retries reached, closing socket connection")
            disconnect()
        }
    }

    fun reconnect() {
        // The old publishers are completed and their bridges dropped before the new ones are
        // built. connect then emits Opening on the new statePublisher.
        disconnect()
        initializeSubjects()
        connect(isReconnect = true)
    }

    private fun connectSocket(isReconnect: Boolean) {
        try {
            socketSession.connect()
            // onReconnect is called once connect returns, not once the socket is open.
            if (isReconnect) webSocketClientListener.onReconnect()
        } catch (ex: Exception) {
            // This emits Closed rather than Disconnected, so no automatic retry is scheduled.
            stateSubject.onNext(SocketState.Closed)
            Logger2.logError("Failed to connect to the WebSocket service. ${ex.message}")
        }
    }

    // Exponential backoff with jitter, capped at the configured maximum.
    private fun computeBackoffDelay(): Long {
        val baseInterval = 2.0
        val randomFactor = Math.random()
        val maxInterval = socketConfigs.maxRetryIntervalSeconds
        // With retryCount 3, a random factor of 0.4 and a maximum of 30, the delay is min(8.4, 30)
        // × 1000 = 8400 ms. With retryCount 6 it is capped at 30000 ms.
        return (minOf(baseInterval.pow(retryCount) + randomFactor, maxInterval.toDouble()) * 1000).toLong()
    }

    private fun handleSocketMessage(message: Any?) {
        Logger2.logVerbose("Processing socket message: $message")
        try {
            // If SocketMessage construction throws, the message is logged and dropped without
            // being published.
            val socketMessage = SocketMessage(message)
            msgSubject.onNext(socketMessage)
        } catch (ex: Throwable) {
            Logger2.logError("Failed to process WebSocket message. ${ex.message}")
        }
    }

    /**
     * This runs at garbage collection and repeats the teardown in disconnect without disconnecting
     * the session.
     */
    protected fun finalize() {
        subscriptions.clear()
        messagePublisher.onCompleted()
        cxMessagePublisher.onCompleted()
        lifecycleSubscription.unsubscribe()
    }
}
