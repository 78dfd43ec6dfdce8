/*
 * Declares a service client that routes responses and requests carried in Bundles to registered
 * ResponseCallback delegates, including dispatch when the extras may be absent.
 */
package app.ambient.data3

import android.os.Bundle
import app.geofence.Counter
import app.response.ResponseCallback
import app.work.ServiceClient

interface ResponseRouter : ServiceClient {
    fun <T : Counter> dispatchResponse(response: T, extras: Bundle)
    fun <T : Counter> dispatchResponseIfPresent(response: T, extras: Bundle?)
    fun dispatchRequest(extras: Bundle)
    fun addDelegate(delegate: ResponseCallback)
    fun removeDelegate(delegate: ResponseCallback)
}
