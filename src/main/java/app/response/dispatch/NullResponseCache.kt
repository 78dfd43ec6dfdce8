/*
 * Serves a fixed NullResponse for every read and hands updates to another ResponseCache, which by
 * default is a NetworkResponseCache over the same SessionApi.
 */
package app.response.dispatch

import android.os.Bundle
import app.ambient.data2.SessionApi
import app.socket.Result2
import app.socket.Success
import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse

class NullResponseCache<T : NullResponse>(
    private val appNetworkInterface: SessionApi,
    private val response: T,
    private val modelDelegatesUpdater: ResponseCache<T> =
            NetworkResponseCache(appNetworkInterface)
) : ResponseCache<T> {
    /**
     * Ignores responseClass and returns the instance given at construction on every call.
     */
    override fun getCachedResponse(responseClass: Class<T>): Result2<T, Throwable> = Success(response)

    override fun updateCachedResponse(updatedResponse: T, requestClass: String, extraData: Bundle) {
        modelDelegatesUpdater.updateCachedResponse(updatedResponse, requestClass, extraData)
    }
}
