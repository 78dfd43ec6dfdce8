/*
 * Builds and owns one process-wide websocket session. The companion stores the app and customer
 * ID. setupSocketClient builds a client from the endpoint and an auth token, and start and stop
 * connect and disconnect it. Incoming messages pass through an Rx chain that sends each one to
 * every enabled handler whose event types match it, and the handlers are told when all of them
 * fail. Calls must go init, then setupSocketClient, then start; without a customer ID or an
 * endpoint no client is built and start does nothing.
 */
package com.lorvirio.alarmmobile.android.websocket

import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.websocket.messagehandlers.MessageHandler
import com.lorvirio.alarmmobile.android.websocket.messagehandlers.MessageTypes
import nami.websocket.WebsocketAuthTokenListener
import com.lorvirio.alarmmobile.android.websocket.webservice.request.GetWebsocketAuthTokenRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.websocket.IWebSocketClient
import com.lorvirio.alarmmobile.core.websocket.WebSocketClient
import com.lorvirio.alarmmobile.core.websocket.WebSocketClientListener
import app.socket.Result2 as ActionResult
import app.socket.Failure
import app.socket.SocketConfigs
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class SocketSessionInitializer private constructor() : WebSocketClientListener {
    companion object {
        private val sessionInitializer = SocketSessionInitializer()
        private var hasBeenInitialized = false

        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun init(
            alarmApplication: AlarmApplication,
            customerId: Int,
            webSocketEndpoint: String = ""
        ){
            sessionInitializer.setAppInstance(alarmApplication, customerId)
            // An empty endpoint leaves the stored one unchanged, so calling init again without an
            // endpoint keeps one that was set earlier.
            if(webSocketEndpoint.isNotEmpty())
                sessionInitializer.webSocketEndpoint = webSocketEndpoint

            hasBeenInitialized = true
        }

        @JvmStatic
        fun initAndStart(alarmApplication: AlarmApplication,
                         customerId: Int,
                         webSocketEndpoint: String,
                         token: String,
                         tokenVersion: String){
            init(alarmApplication, customerId, webSocketEndpoint)
            // Tears down any current subscription and connection before the client is replaced, so
            // the old ones do not keep running beside the new ones.
            sessionInitializer.stop()
            sessionInitializer.setupSocketClient(token, tokenVersion)
            sessionInitializer.start()
        }

        @JvmStatic
        fun getInstance() : SocketSessionInitializer{
            return sessionInitializer
        }

        @JvmStatic
        @Synchronized
        fun hasBeenInitialized(new: Boolean) : Boolean{
            // Returns the previous flag and sets it only when new is true; passing false just
            // reads it and never clears it. For example, the first call with true returns false,
            // and every later call returns true.
            val prev = hasBeenInitialized
            if(new)
                hasBeenInitialized = true

            return prev
        }
    }

    private lateinit var alarmApplication: AlarmApplication
    private lateinit var webSocketEndpoint: String

    /**
     * -1 means no customer has been set, and setupSocketClient refuses to build a client while it
     * holds.
     */
    private var customerId = -1
    private var socketClient : IWebSocketClient? = null
    private var socketConfigs: SocketConfigs? = null
    private var messageSubscription: Subscription? = null
    private var enabledHandlers : List<MessageHandler<*,*>> = listOf()

    var shouldStopWhenBackgrounded = true
        /**
         * Pushes the value into the current client, if there is one; a client built later receives
         * it through its constructor.
         */
        @Synchronized
        set(value) {
            field = value
            socketClient?.setShouldStopWhenBackgrounded(value)
        }

    init{
        // Starts empty so setupSocketClient can test for emptiness before any endpoint is
        // supplied.
        webSocketEndpoint = ""
    }

    @Synchronized
    private fun setAppInstance(app: AlarmApplication, customerId: Int){
        alarmApplication = app
        this.customerId = customerId
    }

    @Synchronized
    fun setupSocketClient(authToken : String, authTokenVersion: String, endpoint: String = ""){
        // setAppInstance sets the customer ID and alarmApplication together, so passing this check
        // means the lateinit alarmApplication used below is assigned.
        if(customerId == -1){
            BaseLogger.w("SocketFactory has not been initialized with a valid customer ID (current ID is -1)")
            return
        }

        if(endpoint.isNotEmpty())
            webSocketEndpoint = endpoint

        if(webSocketEndpoint.isEmpty()){
            BaseLogger.w("WebSocketEndPoint is empty. Real-time updates will not be used.")
            return
        }

        val config = SocketConfigs(
            webSocketEndpoint,
            authToken,
            authTokenVersion)

        // The last argument gives the client a way to ask for a fresh auth token through
        // requestNewSocketAuthToken.
        socketClient = WebSocketClient(config, this,
            alarmApplication.alarmLifeCycleHandler, shouldStopWhenBackgrounded, { requestNewSocketAuthToken() })

        socketConfigs = config
        // Handlers are reloaded for each new client, so the subscription filters and routes with
        // the current set.
        enabledHandlers= MessageTypes.getHandlers(alarmApplication, customerId)
        setupMessageSubscription()
    }

    private fun setupMessageSubscription() {
        // Relies on a client having just been built; the first filter drops messages that no
        // enabled handler accepts.
        val msgSubscription = socketClient!!.messagePublisher
            ?.filter { msg ->
                enabledHandlers.any { handler ->
                    handler.validEventTypes.contains(msg.message.eventType)
                }
            }
            ?.map { msg ->
                val resultsMap: MutableList< Pair<ActionResult<*,*>, MessageHandler<*,*> > > = mutableListOf()
                // Every matching handler processes the message, and its result is paired with it;
                // two matching handlers give two pairs.
                for (handler in enabledHandlers) {
                    if (handler.validEventTypes.contains(msg.message.eventType)) {
                        val result = handler.processMessage(msg)
                        resultsMap.add(Pair(result, handler))
                    }
                }
                return@map resultsMap
            }
            ?.filter { results ->
                // When every handler failed, notify them and drop the message
                val allFailures = results.all { it.first is Failure }
                // A message where one handler succeeds and the others fail still passes; handlers
                // are notified only when every result is a Failure.
                if (allFailures) {
                    onMessageFailure(results.map{ result -> result.second})
                    return@filter false
                }
                return@filter true
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe()

        // Kept so that stop can unsubscribe it later.
        messageSubscription = msgSubscription
    }

    private fun onMessageFailure(failedHandlers: List<MessageHandler<*,*>>) {
        for(handler in failedHandlers){
            handler.onMessageFailure()
        }
    }

    @Synchronized
    fun start() {
        // With no client, because setup stopped on a missing ID or endpoint, connecting is
        // skipped.
        if(socketClient == null) return
        socketClient!!.connect()
    }

    @Synchronized
    fun stop() {
        if(socketClient == null) return
        messageSubscription?.unsubscribe()
        socketClient?.disconnect(true)
        // Clearing the configs makes getTokenPair return nulls until the next setup.
        socketConfigs = null
    }

    override fun onWebSocketReconnected() {
        setupMessageSubscription()
        start()
    }

    @Synchronized
    fun updateAuthTokenAndEndpoint(authToken: String, authTokenVersion: String, endpoint: String){
        // Does a full rebuild: tear down, build a client with the new token and endpoint, then
        // connect.
        stop()
        setupSocketClient(authToken, authTokenVersion, endpoint)
        start()
    }

    @Synchronized
    fun requestNewSocketAuthToken(){
        val request = GetWebsocketAuthTokenRequest(customerId)
        // The listener handles the token response, and the request is submitted through a new
        // RequestProcessor.
        request.listener = WebsocketAuthTokenListener(alarmApplication, request)
        RequestProcessor().submitRequest(request)
    }

    @Synchronized
    fun getTokenPair() : Pair<String?, String?>{
        // Returns a pair of nulls when no configs are held, for example after stop.
        return Pair(socketConfigs?.token, socketConfigs?.tokenVersion)
    }
}
