/*
 * Callbacks through which web-service results reach the screen: responses and progress come with
 * an extra Bundle of state, request failures open dialogs, and canHandle picks delegates by a
 * class name string.
 */
package app.response.dispatch

import android.os.Bundle
import app.http.HttpException2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * A delegate that [DelegateDispatcher] notifies of the requests, responses and errors of the
 * request classes it can handle.
 */
interface TellaDorListener {
    fun <T : ResponseBase> showResultWithState(response: T, extraState: Bundle)

    fun <T : WebRequest<*>> showDialogWithCallback(request: T)

    fun <T : WebRequest<*>> showDialogWithListener(request: T, httpException: HttpException2)

    fun showMessage(message: String)

    fun showFragmentWithState(extra: Bundle)

    fun <T : BaseMwsResponse> showWebServiceResult(response: T, extraState: Bundle)

    fun <T : BaseMwsResponse> showWebServiceProgress(response: T, extraState: Bundle)

    /**
     * Takes the class name as a plain string, so the name passed must match exactly the form the
     * implementation compares against.
     */
    fun canHandle(className: String): Boolean

    fun restoreState(savedInstanceState: Bundle)
}
