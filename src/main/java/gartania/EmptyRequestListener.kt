/*
 * A ViewCallbacks.ViewDispatcher whose every callback has an empty body, so results, progress,
 * dialogs, messages and state passed to it are dropped.
 */
package gartania

import android.os.Bundle
import app.controller.ViewCallbacks
import app.http.HttpException2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * Keeps no state. Each override ignores its arguments, null ones included, so any number of calls
 * in any order have no effect.
 */
class EmptyRequestListener : ViewCallbacks.ViewDispatcher {
    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {}

    override fun showFragmentWithState(extraData: Bundle?) {}

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {}

    override fun <T : ResponseBase> showWebServiceProgress(response: T?, extraData: Bundle?) {}

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T?) {}

    override fun showMessage(requestClass: String?) {}

    override fun <T : WebRequest<*>> showDialogWithListener(request: T?, httpException: HttpException2?) {}

    override fun restoreState(extraData: Bundle?) {}
}
