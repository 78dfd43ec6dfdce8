/*
 * Stateless error handler that logs the failure message at debug level, then finishes the request.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import app.webservice.coroutine.CoroutineResponse
import app.util4.Logger2

internal object LoggingErrorHandler : CoroutineResponse.ErrorHandler {

    override suspend fun handle(exception: RequestException, finishRequest: (() -> Unit)?) {
        Logger2.logDebug(exception.message)
        // Runs after logging; a null finishRequest is skipped.
        finishRequest?.invoke()
    }
}
