/*
 * Contract for reading a cached response as a Success or Failure, and for pushing an updated
 * response with its request class.
 */
package app.response.dispatch

import android.os.Bundle
import app.socket.Result2
import app.webservice.coroutine.ResponseBase

interface ResponseCache<T: ResponseBase> {
    fun getCachedResponse(responseClass: Class<T>): Result2<T, Throwable>
    fun updateCachedResponse(updatedResponse: T, requestClass: String, extraData: Bundle)
}
