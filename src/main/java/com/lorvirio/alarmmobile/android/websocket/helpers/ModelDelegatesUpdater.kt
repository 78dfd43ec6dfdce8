/*
 * Connects the shared application object to the updater interface, doing three jobs: reading a
 * cached response by class, passing updated responses to the app's model delegates, and refreshing
 * a cache entry. getCachedResponseToUpdate turns the nullable cache lookup into a Success or
 * Failure result. invalidateCacheAndMakeNewRequest runs in a fixed order: attach a listener, clear
 * the cache, then submit the request.
 */
package com.lorvirio.alarmmobile.android.websocket.helpers

import android.os.Bundle

import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.socket.Result2 as ActionResult
import app.socket.Failure
import app.socket.Success

class ModelDelegatesUpdater<T : BaseMwsResponse>(private val appInstance: AlarmApplication) : IBaseModelDelegatesUpdater<T> {

    override fun getCachedResponseToUpdate(responseClass: Class<T>): ActionResult<T, Throwable> {
        val cachedResponse = appInstance.getCachedResponse(responseClass)

        // A cache miss is not an error thrown here; it becomes a Failure whose message names the
        // response class, and callers decide what to do with it.
        return if (cachedResponse != null) {
            Success(cachedResponse)
        } else {
            Failure(Throwable("Failed to get cached response for $responseClass"))
        }
    }

    /**
     * Notifies the model delegates for the latest completed request.
     *
     * @param updatedResponse The response to pass to the delegates
     * @param requestClass    The request this response is for
     * @param extraData       Any additional data to pass to the delegates
     */
    override fun notifyModelDelegates(updatedResponse: T, requestClass: String, extraData: Bundle) {
        // This writes into the caller's bundle, so the caller sees the change. Any earlier value
        // under this key is replaced.
        extraData.putString("REQUEST_CLASS", requestClass)

        appInstance.notifyModelDelegates(updatedResponse, extraData)
    }

    override fun invalidateCacheAndMakeNewRequest(responseClass: Class<T>, request: BaseSessionRequest<T>) {
        BaseLogger.d("Refreshing cache for ${request::class.java.canonicalName}")

        // The listener is built from the same request and application. It must be set before
        // submission so that the resubmitted request has a listener when it completes.
        request.apply {
            listener = BaseModelRequestListener(request, appInstance)
        }

        // The old entry is cleared before the new request is submitted, so a lookup made in
        // between misses instead of returning stale data.
        appInstance.invalidateCachedResponse(responseClass)

        RequestProcessor().submitRequest(request)
    }
}
