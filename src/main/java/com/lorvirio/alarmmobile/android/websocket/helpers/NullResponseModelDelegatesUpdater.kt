/*
 * Serves a fixed response given at construction instead of reading the application cache. A
 * refresh only clears the cached entry and never sends a request. Notifications are passed to the
 * wrapped updater, which by default is a ModelDelegatesUpdater built on the same application.
 */
package com.lorvirio.alarmmobile.android.websocket.helpers

import android.os.Bundle

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.socket.Result2 as ActionResult
import app.socket.Success

class NullResponseModelDelegatesUpdater<T : NullResponse>(private val alarmApplication: AlarmApplication,
                                                          private val response: T, private val modelDelegatesUpdater:
                                                          IBaseModelDelegatesUpdater<T> =
                                                                  ModelDelegatesUpdater(alarmApplication))
    : IBaseModelDelegatesUpdater<T> {

    override fun getCachedResponseToUpdate(responseClass: Class<T>): ActionResult<T, Throwable> {
        // This always succeeds with the constructor's response, whatever responseClass is passed,
        // so a Failure is never returned here.
        return Success(response)
    }

    /**
     * The request argument is ignored. Only the cache entry is removed, and no RequestProcessor
     * submission happens.
     */
    override fun invalidateCacheAndMakeNewRequest(responseClass: Class<T>, request: BaseSessionRequest<T>) {
        BaseLogger.d("Clearing cache for ${responseClass.canonicalName}")

        alarmApplication.invalidateCachedResponse(responseClass)
    }

    override fun notifyModelDelegates(updatedResponse: T, requestClass: String, extraData: Bundle) {
        // Delegating means the REQUEST_CLASS entry is added to extraData in the same way as for
        // ModelDelegatesUpdater.
        modelDelegatesUpdater.notifyModelDelegates(updatedResponse, requestClass, extraData)
    }
}
