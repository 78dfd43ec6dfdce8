/*
 * Forwards a device request's results to a ResponseRouter, after first tagging the extras bundle
 * with the request's class name.
 */
package app.network.callback

import android.os.Bundle
import app.ambient.data3.ResponseRouter
import app.geofence.Counter
import app.response.ResponseHandler
import geofence.DeviceRequest

internal class NetworkResponseCallback<T : Counter>(
    request: DeviceRequest<T>,
    private val manager: ResponseRouter,
    extraData: Bundle
) : ResponseHandler<T>() {

    init {
        // Writes into the caller's bundle in place, so other holders of that bundle also see the
        // REQUEST_CLASS key.
        extraData.putString("REQUEST_CLASS", request.javaClass.canonicalName)
        extras = extraData
    }

    /**
     * A thrown failure carries no response, so only the extras reach the router.
     */
    override fun onFailure(throwable: Throwable) =
        manager.dispatchRequest(extras)

    override fun onFailure(response: T) =
        manager.dispatchResponse(response, extras)

    override fun onSuccess(response: T) =
        manager.dispatchResponseIfPresent(response, extras)
}
