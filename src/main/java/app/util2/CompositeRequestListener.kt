package app.util2

import android.os.Bundle
import app.controller.ViewCallbacks.ViewDispatcher
import app.http.HttpException2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * Composite pattern to allow injection of multiple request listeners
 */
class CompositeRequestListener(
    private val listeners: List<ViewDispatcher>
) : ViewDispatcher {

    /**
     * Each callback goes to every listener in list order with its arguments unchanged, nulls
     * included.
     */
    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2?) {
        // An exception from one listener stops the rest from being called for this event.
        listeners.forEach { it.onRequestFailed(request, httpException) }
    }

    /**
     * With an empty list every callback does nothing.
     */
    override fun onRequestStarted(extraData: Bundle?) {
        listeners.forEach { it.onRequestStarted(extraData) }
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        listeners.forEach { it.onResponseReceived(response, extraData) }
    }

    override fun onRequestCreated(requestClass: String?) {
        listeners.forEach { it.onRequestCreated(requestClass) }
    }

    override fun <T : WebRequest<*>> onRequestSent(request: T?) {
        listeners.forEach { it.onRequestSent(request) }
    }

    override fun <T : ResponseBase> onResponseParsed(response: T?, extraData: Bundle?) {
        listeners.forEach { it.onResponseParsed(response, extraData) }
    }

    override fun onRequestFinished(extraData: Bundle?) {
        listeners.forEach { it.onRequestFinished(extraData) }
    }

    override fun <T : ResponseBase> onResponseFailed(response: T?, extraData: Bundle?) {
        listeners.forEach { it.onResponseFailed(response, extraData) }
    }

}
