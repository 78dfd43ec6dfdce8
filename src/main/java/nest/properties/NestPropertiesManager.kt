/*
 * Keeps a single cached Nest properties response, filled from the application's stored responses,
 * and requests a new one when nothing is cached, the stream URL is missing, or the response is
 * expired. initialize must run before any other call because it sets the lateinit application,
 * client and future. getProperties either sends a request or completes the future from the cache,
 * then calls get on that future with a 30-second timeout and replaces it. Responses come back
 * through onPropertiesReceived from the request listener, and failures reach registered listeners
 * through notifyListenersOfRequest.
 */
package nest.properties

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse
import app.core2.AlarmAppContract
import teldezo.request.BaseSessionRequest
import app.util2.FutureResult
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * Provides the Nest properties response, requesting it through [NestPropertiesAlarmClient]
 * when no usable cached response exists, and notifies listeners of failed requests.
 */
object NestPropertiesManager : NestPropertiesSource {

    private lateinit var nestPropertiesFuture: FutureResult<GetNestPropertiesResponse?>
    private lateinit var nestPropertiesAlarmClient: NestPropertiesAlarmClient
    private var cachedResponse: GetNestPropertiesResponse? = null
    private lateinit var application: AlarmAppContract
    private lateinit var nestManagerPropertiesDependencyProvider: NestPropertiesDependencyProvider
    private val listeners = HashSet<NestPropertiesListener>()

    /**
     * Returns true when a fetch is needed, so true means the cached response cannot be used.
     */
    private fun isResponseCurrent(): Boolean {
        if (cachedResponse == null) {
            // load the response from the application when nothing is cached.
            cachedResponse = application.getResponse(GetNestPropertiesResponse::class.java)
        }

        // Example: a stored response with isStreamUrlMissing true is loaded into the cache, but
        // this still returns true, so a request is sent.
        return cachedResponse == null || cachedResponse?.isStreamUrlMissing == true
    }

    /**
     * Clears both the in-memory copy and the application's stored copy, so the next getProperties
     * has to fetch.
     */
    override fun clear() {
        cachedResponse = null
        application.clearResponses(GetNestPropertiesResponse::class.java)
    }

    /**
     * Returns the response's stream URL, or an empty string when the wait yields null.
     */
    override fun getNestId(): String {
        return getProperties()?.streamUrl ?: ""
    }

    override fun removeListener(listener: NestPropertiesListener) {
        listeners.remove(listener)
    }

    override fun getProperties(): GetNestPropertiesResponse? {
        // A fetch is needed here, and the future is completed later by onPropertiesReceived.
        if(isPropertiesReady()) {
            nestPropertiesAlarmClient.requestProperties()
        } else {
            // The cached response is usable, so the future is completed immediately and get
            // returns without a request.
            nestPropertiesFuture.setValue(cachedResponse)
        }

        val response = nestPropertiesFuture.get(30, TimeUnit.SECONDS)
        // A fresh future keeps the next call from reading this completed value.
        nestPropertiesFuture = nestManagerPropertiesDependencyProvider.createFuture()
        return response
    }

    override fun getNestName(): String {
        // Returns the session token, or an empty string when no response is available.
        return getProperties()?.sessionToken ?: ""
    }

    override fun addListener(listener: NestPropertiesListener) {
        listeners.add(listener)
    }

    fun getNestToken(): String {
        // Returns the device id, or an empty string when no response is available.
        return getProperties()?.deviceId ?: ""
    }

    /**
     * setManager must happen before any request is sent; otherwise the provider gives no listener
     * and requestProperties sends nothing.
     */
    @Synchronized
    fun initialize(application: AlarmAppContract,
                   nestManagerPropertiesDependencyProvider: NestPropertiesDependencyProvider
    ) {
        this.application = application
        this.nestManagerPropertiesDependencyProvider = nestManagerPropertiesDependencyProvider
        val requestProvider = nestManagerPropertiesDependencyProvider.createRequestProvider(application)
        requestProvider.setManager(this)
        this.nestPropertiesAlarmClient = nestManagerPropertiesDependencyProvider.createAlarmClient(application, requestProvider)
        nestPropertiesFuture = nestManagerPropertiesDependencyProvider.createFuture()
    }

    fun onPropertiesReceived(response: GetNestPropertiesResponse) {
        // Only a response with didSeamlesslyLogin is cached; for any other response the waiting
        // caller gets null and the cache stays as it was.
        if (response.didSeamlesslyLogin) {
            cachedResponse = response
            // main response received, update the future
            nestPropertiesFuture.setValue(cachedResponse)
        } else {
            nestPropertiesFuture.setValue(null)
        }
    }

    fun notifyListenersOfRequest(request: BaseSessionRequest<GetNestPropertiesResponse>) {
        // Listeners are kept in a HashSet, so adding one twice registers it only once and the
        // order of notifications is not defined.
        for (listener in listeners) {
            listener.onRequestUpdated(request)
        }
    }

    /**
     * True when isResponseCurrent reports a fetch is needed or the cached response is expired.
     */
    fun isPropertiesReady(): Boolean {
        return isResponseCurrent() || (cachedResponse?.isExpired == true)
    }
}
