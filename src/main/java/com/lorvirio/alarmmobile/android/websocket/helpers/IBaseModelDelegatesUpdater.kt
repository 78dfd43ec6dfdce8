package com.lorvirio.alarmmobile.android.websocket.helpers

import android.os.Bundle

import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.socket.Result2 as ActionResult

/**
 * Contract used by the websocket message handlers for one response type T: read the cached T,
 * refresh it from the server, and pass an updated T to the model delegates.
 */
interface IBaseModelDelegatesUpdater<T : BaseMwsResponse> {

    /**
     * Get the cached response to update based on the given response class
     * @param responseClass The response class
     * @return The cached response if successful, otherwise throwable if there was an issue
     */
    fun getCachedResponseToUpdate(responseClass: Class<T>): ActionResult<T, Throwable>

    /**
     * Invalidate the current cache of the specified type and make a new request
     * @param cacheResponseClassToInvalidate The class of the response class to cache
     * @param requestClassToRetrieve The request class to get and cache
     */
    fun invalidateCacheAndMakeNewRequest(cacheResponseClassToInvalidate: Class<T>, requestClassToRetrieve: BaseSessionRequest<T>)

    /**
     * Notify the model delegates of an updated response
     * @param updatedResponse The updated response
     * @param requestClass The request class this update is for
     * @param extraData Extra data bundle to be passed along
     */
    fun notifyModelDelegates(updatedResponse: T, requestClass: String, extraData: Bundle)

}
