/*
 * Base for web socket handlers that patch one cached web service response in place instead of
 * fetching it again. processMessage loads the cached response of type cacheKey and rejects
 * messages for devices missing from it. It lets the subclass change the response through
 * doProcessMessage, then pushes the updated object to model delegates unless the device is being
 * polled. Subclasses supply the cache key, request, permission checker and device lookups, and
 * invalidateCacheAndMakeNewRequest offers a refetch gated by that checker. The three cache-facing
 * methods are synchronized on the handler instance, so one handler never runs two of them at once.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.websocket.helpers.IBaseModelDelegatesUpdater
import com.lorvirio.alarmmobile.android.websocket.helpers.ModelDelegatesUpdater
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.socket.Result2 as ActionResult
import app.socket.Failure
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import app.socket.Success
import com.lorvirio.alarmmobile.core.websocket.message_handlers.BaseMessageHandler

/**
 * R is bound to T through BaseSessionRequest<T>, so a handler's request type and cached response
 * type correspond; the default modelDelegatesUpdater is built from the same alarmApplication
 * passed in first.
 */
abstract class MessageHandler<R : BaseSessionRequest<T>, T: BaseMwsResponse>(
        protected val alarmApplication: AlarmApplication,
        messageType: Int,
        private val multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
        private val modelDelegatesUpdater: IBaseModelDelegatesUpdater<T> = ModelDelegatesUpdater(alarmApplication)
) : BaseMessageHandler(messageType) {
    abstract val cacheKey: Class<T>
    abstract val request: R
    abstract val requestClass: Class<R>
    abstract val validEventTypes: List<Int>
    abstract val permissionsChecker: PermissionsChecker

    private var extraDataForModelDelegates: Bundle? = null

    /**
     * The customer whose cached data the handlers refresh: the selected one.
     */
    protected val customerId: Int
        get() = multiSystemAccessManager.selectedCustomerId

    /**
     * Modifies the response object based on the contents of the message.
     */
    protected abstract fun doProcessMessage(
            message: SocketMessage.WebSocketMessage,
            cachedResponse: T,
            extraDataForModelDelegates: Bundle
    ): Boolean

    /**
     * Must return true only when the cached response contains deviceId; a false result makes
     * processMessage return a Failure before doProcessMessage runs.
     */
    protected abstract fun hasCachedDeviceWithId(deviceId: Int, cachedResponse: T): Boolean
    /**
     * Returning true suppresses notifyModelDelegates for that device, although the cache has
     * already been modified by then.
     */
    protected abstract fun isPolling(deviceId: Int): Boolean

    /**
     * MessageTypes.getHandlers drops any handler whose override returns false.
     */
    open fun shouldEnableMessageHandler(): Boolean = true

    companion object {}

    override fun processMessage(message: SocketMessage): ActionResult<Any, Throwable> {
        return when (val response = getCachedResponse()) {
            is Success -> {
                // Uses the stored bundle when one exists, otherwise a fresh empty one;
                // doProcessMessage writes its extras into this same bundle before it is handed on.
                val extraData = extraDataForModelDelegates ?: Bundle()
                if (!hasCachedDeviceWithId(message.message.deviceId, response.value)) {
                    // canonicalName is null for anonymous and local classes, hence the fallback
                    // text in the failure message.
                    val className: String = this::class.java.canonicalName ?:
                    "Message handler"
                    Failure(Throwable("$className could not find cached device with ID ${message.message.deviceId}"))
                } else {
                    // A false result means nothing changed, so the second Success text is returned
                    // and no one is notified.
                    if (doProcessMessage(message.message, response.value, extraData)) {
                        if (!isPolling(message.message.deviceId)) {
                            BaseLogger.i("Finished processing message - notifying model delegates")
                            // Set only on this notifying path, after doProcessMessage has added
                            // its own extras to the bundle.
                            extraData.putBoolean("IS_REAL_TIME_UPDATE", true)
                            notifyModelDelegates(
                                updatedResponse = response.value,
                                requestClass = requestClass.canonicalName ?: "",
                                extraDataForModelDelegates = extraData
                            )
                        } else {
                            BaseLogger.i("Finished processing message - still polling, so skipped notifying model delegates")
                        }
                        Success("Successfully updated ${cacheKey.canonicalName}")
                    } else {
                        Success("No update necessary for device ID: ${message.message.deviceId}")
                    }
                }
            }
            is Failure -> Failure(response.reason)
        }
    }

    override fun onMessageFailure() {
        BaseLogger.i("${this::class.java.simpleName} failed to process a message.")
    }

    @Synchronized
    protected fun invalidateCacheAndMakeNewRequest() {
        // Without sufficient permissions the refetch is dropped and only logged, and the cached
        // response stays as it is.
        if (multiSystemAccessManager.hasSufficientPermissions(permissionsChecker)) {
            // request is read here, so a subclass whose request is a getter builds it with the
            // current customer id.
            modelDelegatesUpdater.invalidateCacheAndMakeNewRequest(
                cacheResponseClassToInvalidate = cacheKey,
                requestClassToRetrieve = request
            )
        } else {
            BaseLogger.i("Update dropped because there is no ${requestClass.simpleName} permission.")
        }
    }

    @Synchronized
    protected fun notifyModelDelegates(updatedResponse: T, requestClass: String, extraDataForModelDelegates: Bundle) {
        modelDelegatesUpdater.notifyModelDelegates(
                updatedResponse = updatedResponse,
                requestClass = requestClass,
                extraData = extraDataForModelDelegates
        )
    }

    @Synchronized
    protected fun getCachedResponse(): ActionResult<T, Throwable> {
        return modelDelegatesUpdater.getCachedResponseToUpdate(responseClass = cacheKey)
    }
}
