/*
 * Keeps one shared websocket connection and routes each incoming message to the device handlers
 * registered for its device ID. initializeAndConnect stores the application and customer ID, then
 * restart drops any old subscription, builds a new WebSocketManager with its handlers and Rx
 * pipeline, and asks it to connect. Most public methods are @Synchronized on the shared instance,
 * and connect does nothing until a customer ID other than -1 is set. setActive keeps a pause count
 * so the connection is re-enabled only when every pause has been matched by a resume.
 */
package socket

import app.core2.AlarmAppContract
import app.core2.AppHolder
import rx.android.schedulers.AndroidSchedulers
import app.callback3.Callback
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import app.websocket.handlers.DeviceHandlerType
import app.ambient.data2.SessionManager2
import app.ixvovel.IxvoVelHandler
import app.socket.Failure
import app.socket.Result2
import app.socket.SocketConfigs
import nami.websocket.WebsocketAuthTokenListener
import com.lorvirio.alarmmobile.android.websocket.webservice.request.GetWebsocketAuthTokenRequest
import app.session4.UrlHolder
import app.util4.Logger2
import websocket.SocketClient
import app.websocket.SocketListener
import app.websocket.WebSocketManager

class SocketManager : SocketListener {

    /**
     * Created only by connect with a non-empty endpoint; reconnect, disconnect and setActive check
     * isInitialized before using it.
     */
    private lateinit var socketClient: SocketClient

    private lateinit var alarmApplication: AlarmAppContract
    private var handlers: List<IxvoVelHandler<*, *>> = emptyList()

    private var customerId = -1

    private var endpoint: String = ""

    private var socketConfig: SocketConfigs? = null

    private var subscription: rx.Subscription? = null

    private var pauseDepth = 0

    /**
     * Last applied active state, passed to each new WebSocketManager so a client built while
     * paused starts disabled.
     */
    private var connectionEnabled = true

    @Synchronized
    fun connect(authToken: String, authTokenVersion: String, endpoint: String) {

        if (customerId == -1) {
            Logger2.logError("SocketFactory has not been initialized with a valid customer ID (current ID is -1)")
            return
        }

        this.endpoint = endpoint

        if (endpoint.isEmpty()) {
            Logger2.logError("WebSocketEndPoint is empty. Real-time updates will not be used.")
        } else {
            val socketConfigs = SocketConfigs(this.endpoint, authToken, authTokenVersion)

            // The trailing lambda consumes the URL held in UrlHolder and starts device
            // registration only when no URL is stored.
            socketClient = WebSocketManager(socketConfigs, this, alarmApplication.preferences, connectionEnabled) {
                UrlHolder.consumeUrl(object : Callback<String?> {
                    override fun onResult(guardedObject: String?) {
                        // Register the device when no value is available
                        if (guardedObject.isNullOrEmpty()) {
                            registerDevice()
                        }
                    }
                })
            }
            socketConfig = socketConfigs
            handlers = DeviceHandlerType.createEnabledHandlers(alarmApplication, customerId)
            connectPipeline()
        }
    }

    @Synchronized
    fun reconnect() {
        if (!::socketClient.isInitialized) return
        socketClient.connect()
    }

    @Synchronized
    fun disconnect() {

        if (!::socketClient.isInitialized) return

        subscription?.unsubscribe()

        socketClient.disconnect(shouldStopService = true)
        socketConfig = null
    }

    @Synchronized
    fun restart(authToken: String, authTokenVersion: String, endpoint: String) {

        // Order matters: disconnect drops the old subscription, connect builds the new client and
        // pipeline, and reconnect then asks that client to connect.
        disconnect()
        connect(authToken, authTokenVersion, endpoint)
        reconnect()
    }

    override fun onReconnect() {

        // Rebuild the message pipeline before reconnecting
        connectPipeline()

        // This is where the connection request is made to
        // reconnect to downed connections
        reconnect()
    }

    @Synchronized
    fun emitSampleEvent() {

        // Pushes a fixed message through the same filters and handlers as a received one; it
        // throws if no client has been created.
        socketClient.messagePublisher
            .onNext(
                SocketMessage(
                    """{"EventDateUtc":"2024-05-13T11:10:52Z", "UnitId":100030705, "DeviceId":2049, "EventType":399, "EventValue":0.0, "CorrelatedId":null, "QstringForExtraData":"deviceId=2050&status=take_off&batteryLevel=69&x=15&y=40&yaw=25"}"""
                )
            )
    }

    @Synchronized
    fun registerDevice() {
        val request = GetWebsocketAuthTokenRequest(customerId)

        request.listener = WebsocketAuthTokenListener(alarmApplication, request)
        SessionManager2()
            .submitRequest(request)
    }

    @Synchronized
    fun setActive(value: Boolean) {

        // Example: two setActive(false) calls give depth 2; the first setActive(true) drops it to
        // 1 and returns early, and only the second, reaching 0, re-enables the connection and
        // notifies the client.
        if (!value) {
            pauseDepth++
        } else if (pauseDepth > 0) {
            pauseDepth--
        }

        if (value && pauseDepth != 0) return

        connectionEnabled = value
        if (::socketClient.isInitialized) {
            socketClient.onAppStateChanged(value)
        }
    }

    private fun connectPipeline() {

        // Filtering and handler processing run on the thread that emits into messagePublisher,
        // since observeOn comes after them; an error ends this subscription until connectPipeline
        // runs again, and up to 4096 messages are buffered when downstream lags.
        subscription = socketClient.messagePublisher
            .onBackpressureBuffer(4096L)
            .filter { message ->
                // Only allow through messages that have a handler associated with them
                handlers.any { it.deviceIds.contains(message.message.deviceId) }
            }
            .map { message ->

                // Only the handlers registered for the message's device
                // process the given message.

                val results = mutableListOf<Pair<Result2<Any, Throwable>, IxvoVelHandler<*, *>>>()

                // Example: with handler A for devices 1 and 2 and handler B for device 2, a
                // device-2 message is processed by both, giving two result pairs.
                for (handler in handlers) {
                    if (handler.deviceIds.contains(message.message.deviceId)) {
                        val result = handler.processMessage(message)
                        results.add(Pair(result, handler))
                    }
                }

                results
            }.filter { results ->
                val notAllFailed = results.any { it.first !is Failure<*> }
                if (notAllFailed) {
                    true
                } else {
                    notifyFailedHandlers(results.map { it.second })
                    false
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({}, { throwable ->
                Logger2.logDebug("Error when attempting to process message: ${throwable.message}")
            })
    }

    private fun notifyFailedHandlers(failedMessageHandlers: List<IxvoVelHandler<*, *>>) {
        for (failureHandler in failedMessageHandlers) {
            failureHandler.logProcessingFailure()
        }
    }

    companion object Factory {

        val instance = SocketManager()

        private var initialized = false

        @Synchronized
        fun checkAndSetInitialized(willInitialize: Boolean): Boolean {

            val previouslyInitialized = initialized

            if (willInitialize) {
                initialized = true
            }

            return previouslyInitialized
        }

        @Synchronized
        fun initializeForCustomer(customerId: Int) {

            // Inside with(instance), initialized still resolves to the companion's flag, since
            // SocketManager has no member of that name.
            with(instance) {
                alarmApplication = (AppHolder().getAppInstance())
                this.customerId = customerId
                initialized = true
            }
        }

        @JvmStatic
        fun initializeAndConnect(
            customerId: Int,
            webSocketEndpoint: String,
            token: String,
            tokenVersion: String
        ) {

            initializeForCustomer(customerId)

            instance.restart(token, tokenVersion, webSocketEndpoint)
        }

    }
}
