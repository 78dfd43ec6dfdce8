/*
 * Gives empty bodies to the ViewDispatcher callbacks listed here, so a subclass overrides only the
 * ones it reacts to; the use cases in this package override showResultWithState and
 * showDialogWithListener, and every callback they leave alone is ignored.
 */
package voice.push

import android.os.Bundle
import app.controller.ViewCallbacks
import app.http.HttpException2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

abstract class NoOpRequestListener : ViewCallbacks.ViewDispatcher {
    override fun restoreState(extraData: Bundle?) {}
    override fun showFragmentWithState(extraData: Bundle?) {}
    override fun <T : WebRequest<*>> showDialogWithCallback(request: T?) {}

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {}

    override fun <T : WebRequest<*>> showDialogWithListener(requestClass: T, httpException: HttpException2?) {}

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {}

    override fun <T : ResponseBase> showWebServiceProgress(response: T?, extraData: Bundle?) {}

    override fun showMessage(requestClass: String?) {}

}
