/*
 * Implements ViewCallbacks.ViewDispatcher with overrides that all do nothing, so requests to show
 * dialogs, messages, progress, results or fragments, or to restore state, have no effect. An
 * instance can be passed wherever a dispatcher is required and no view should react. Any request,
 * response, exception or bundle passed in is ignored, including nulls.
 */
package network.callbacks

import android.os.Bundle
import app.controller.ViewCallbacks
import app.http.HttpException2
import app.webservice.coroutine.ResponseBase
import app.security.WebRequest

class NoOpRequestCallbacks : ViewCallbacks.ViewDispatcher {
    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {}

    override fun showMessage(requestClass: String?) {}

    override fun <T : ResponseBase> showWebServiceProgress(
        response: T,
        extraData: Bundle?,
    ) {
    }

    override fun <T : ResponseBase> showResultWithState(
        response: T,
        extraData: Bundle?,
    ) {
    }

    override fun showFragmentWithState(extraData: Bundle?) {}

    override fun <T : WebRequest<*>> showDialogWithListener(
        request: T,
        httpException: HttpException2?,
    ) {
    }

    override fun <T : ResponseBase> showWebServiceResult(
        response: T,
        extraData: Bundle?,
    ) {
    }

    override fun restoreState(extraData: Bundle?) {}
}
