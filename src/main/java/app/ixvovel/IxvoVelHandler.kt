package app.ixvovel

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.ambient.data2.SessionManager2
import app.handler.CustomerScopedHandler
import app.teldezo.MwsRequest
import app.response.dispatch.NetworkResponseCache
import app.response.dispatch.ResponseCache
import app.security.WebRequest
import app.socket.Failure
import app.socket.Result2
import app.socket.Success
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest
import permissions6.PermissionCheck
import androidx.annotation.Keep

/**
 * Applies socket messages to a cached response of type T for one customer, and refreshes that
 * cache through networkInterface when the caller has permission.
 */
abstract class IxvoVelHandler<R : WebRequest<T>, T : ResponseBase>(
    protected val networkInterface: SessionApi,
    customerId: Int,
    private val accessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val modelDelegatesUpdater: ResponseCache<T> = NetworkResponseCache(networkInterface)
) :
    CustomerScopedHandler(customerId) {

    /**
     * Loads the cached [responseClass] response from [modelDelegatesUpdater].
     */
    @Synchronized
    protected fun loadCachedResult(): Result2<T, Throwable> {
        // Shares the instance lock with notifyModelDelegates and refreshCache, but processMessage
        // is not synchronized itself, so another thread can run between its load and its notify.
        return modelDelegatesUpdater.getCachedResponse(responseClass)
    }

    /**
     * Updates the saved state of a cached response using the newly updated [updatedResponse]
     */
    @Synchronized
    protected fun notifyModelDelegates(
        updatedResponse: T,
        requestClass: String,
        extraDataForModelDelegates: Bundle
    ) {
        modelDelegatesUpdater.updateCachedResponse(updatedResponse, requestClass, extraDataForModelDelegates)
    }

    /**
     * Refreshes the cache by submitting [request] if [permissionsChecker] grants access;
     * otherwise logs that the update was dropped.
     */
    @Keep
    @Synchronized
    protected fun <R : BaseMwsResponse> refreshCache(
        request: BaseSessionRequest<R>,
        permissionsChecker: PermissionCheck
    ) {
        if (accessManager.checkPermission(permissionsChecker)) {
            Logger2.logVerbose("Refreshing cache for " + request.javaClass.canonicalName)
            request.listener = MwsRequest(request, networkInterface)
            // The stored responseClass response is dropped before the request is submitted, after
            // the listener is attached.
            networkInterface.removeResponse(responseClass)
            SessionManager2().submitRequest(request)
        } else {
            // The log names requestClass, not the class of the request passed in.
            Logger2.logInfo("Update dropped because there is no " + requestClass.simpleName + " permission.")
        }
    }

    open fun logProcessingFailure() {
        Logger2.logInfo(this.javaClass.simpleName + " failed to process a message.")
    }

    /**
     * Returns Failure when the cache cannot be loaded or lacks the device. Otherwise it returns
     * Success with a status string, whether or not model delegates were notified.
     */
    open fun processMessage(message: SocketMessage): Result2<Any, Throwable> {
        val cachedResult = loadCachedResult()
        return when (cachedResult) {
            is Failure -> Failure(cachedResult.reason)
            is Success -> {
                // A fresh Bundle when nothing is pending. shouldUpdateFromMessage may add entries
                // that are then passed on to the model delegates.
                val extraDataForModelDelegates: Bundle = pendingExtraData ?: Bundle()
                val deviceId = message.message.deviceId
                if (hasCachedDevice(deviceId, cachedResult.value)) {
                    // The same cachedResult.value goes to notifyModelDelegates afterwards, so any
                    // change shouldUpdateFromMessage made to the cached response is what gets
                    // stored.
                    if (shouldUpdateFromMessage(message.message, cachedResult.value, extraDataForModelDelegates)) {
                        // Only notify Model Delegates of a change right now if it's a real-time update, and not part of polling.
                        val isPollingDevice = isPollingDevice(deviceId, cachedResult.value)
                        // A polling device still yields Success; only the notification is skipped.
                        if (!isPollingDevice) {
                            Logger2.logInfo("Finished processing message - notifying model delegates")
                            // Set only on this path, so the flag marks updates that were not part
                            // of polling.
                            extraDataForModelDelegates.putBoolean("IS_REAL_TIME_UPDATE", true)
                            // An empty request name is passed when requestClass has no canonical
                            // name, such as a local or anonymous class.
                            notifyModelDelegates(
                                cachedResult.value,
                                requestClass.getCanonicalName() ?: "",
                                extraDataForModelDelegates
                            )
                        } else {
                            Logger2.logInfo("Finished processing message - still polling, so skipped notifying model delegates")
                        }
                        Success("Successfully updated ${responseClass.canonicalName}")
                    } else {
                        Success("No update necessary for device ID: $deviceId")
                    }
                } else {
                    // A device missing from the cache counts as a failure, unlike a message that
                    // needs no update.
                    Failure(
                        Throwable(
                            "${this.javaClass.canonicalName
                                ?: "Message handler"} could not find cached device with ID $deviceId"
                        )
                    )
                }
            }
        }
    }

    private var pendingExtraData: Bundle? = null

    /**
     * Indicates if this message handler may process a message in the current data state.
     */
    open fun isUpdateAllowed() = true

    /**
     * Checks whether the device with [deviceId] in [cachedResponse] is currently polling.
     *
     * @param deviceId         ID of device in the message
     * @param cachedResponse   Cached response
     * @return true if the device is polling, in which case model delegates are not notified
     */
    protected abstract fun isPollingDevice(deviceId: Int, cachedResponse: T): Boolean

    /**
     * Determines if the message contents meaningfully differ from the cached value and
     * that the cached values will change if the message is processed.
     *
     * Implementations can add extra data to pass around as part of Model Delegate Update Notifications by
     * adding it to [extraDataForModelDelegates].
     *
     * @return true if [IxvoVelHandler] should process the message
     */
    protected abstract fun shouldUpdateFromMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: T,
        extraDataForModelDelegates: Bundle
    ): Boolean

    /**
     * Class of the cached response.
     */
    abstract val responseClass: Class<T>

    abstract val requestClass: Class<R>

    abstract val deviceIds: List<Int>

    /**
     * Checks the cached response for the device with [id].
     *
     * @param id               ID of device in the message
     * @param cachedResponse   Cached response
     *
     * @return True if the cached response contains the device
     */
    protected abstract fun hasCachedDevice(id: Int, cachedResponse: T): Boolean

    companion object
}
