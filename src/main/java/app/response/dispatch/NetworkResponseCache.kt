/*
 * Adapts a SessionApi to ResponseCache. Reads wrap the session's stored response in a Success or a
 * Failure, and updates tag the Bundle with the request class before showing the response.
 */
package app.response.dispatch

import android.os.Bundle
import app.ambient.data2.SessionApi
import app.socket.Failure
import app.socket.Result2
import app.socket.Success
import app.webservice.coroutine.ResponseBase

class NetworkResponseCache<T : ResponseBase>(
        private val appNetworkInterface: SessionApi
) : ResponseCache<T> {
    override fun getCachedResponse(responseClass: Class<T>): Result2<T, Throwable> {
        // A null from getResponse becomes a Failure whose message names the requested class.
        return appNetworkInterface.getResponse(responseClass)
                ?.let { Success(it) }
                ?: Failure(Throwable("Failed to get cached response for $responseClass"))
    }

    override fun updateCachedResponse(updatedResponse: T, requestClass: String, extraData: Bundle) {
        // Modifies the caller's Bundle under the REQUEST_CLASS key, which is the key
        // DelegateDispatcher routes by.
        extraData.putString("REQUEST_CLASS", requestClass)
        appNetworkInterface.showResponse(updatedResponse, extraData)
    }
}
