/*
 * Fans each ViewDispatcher callback out to a fixed list of dispatchers, so several can react to
 * one request or response event. Every override forwards its arguments unchanged to each listener
 * in list order, and an empty list makes every call a no-op.
 */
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

    override fun <T : WebRequest<*>> showDialogWithListener(request: T, httpException: HttpException2?) {
        // An exception thrown by one listener stops the forEach, so listeners later in the list
        // miss that call.
        listeners.forEach { it.showDialogWithListener(request, httpException) }
    }

    override fun restoreState(extraData: Bundle?) {
        listeners.forEach { it.restoreState(extraData) }
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        listeners.forEach { it.showResultWithState(response, extraData) }
    }

    override fun showMessage(requestClass: String?) {
        listeners.forEach { it.showMessage(requestClass) }
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T?) {
        listeners.forEach { it.showDialogWithCallback(request) }
    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T?, extraData: Bundle?) {
        listeners.forEach { it.showWebServiceProgress(response, extraData) }
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        listeners.forEach { it.showFragmentWithState(extraData) }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        listeners.forEach { it.showWebServiceResult(response, extraData) }
    }

}
