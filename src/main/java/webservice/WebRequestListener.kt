package webservice

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.http.HttpException2
import app.response.dispatch.TellaDorListener
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * What a dashboard card hears of the web requests it follows, under the card's own names. The
 * application's dispatcher reaches a registered card as a [TellaDorListener]; the defaults below
 * hand each of those calls on to the card's member.
 */
interface WebRequestListener : TellaDorListener {
    fun isRequestHandled(requestClass: String): Boolean
    fun onRequestCancelled(requestClass: String)
    fun <T : WebRequest<*>> executeRequest(request: T)
    fun onCardActivityResult(requestCode: Int, resultCode: Int, intent: Intent)
    fun onRequestStarted(extraData: Bundle)
    fun isPollingActive(): Boolean
    fun isPollingFor(id: Int): Boolean
    fun <T : ResponseBase> onResponse(response: T?, extraData: Bundle)
    fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?)
    fun <T : BaseMwsResponse> onCachedMwsResponse(response: T?, extraData: Bundle)
    fun <T : BaseMwsResponse> onMwsResponse(response: T?, extraData: Bundle)
    fun onSessionClosed(extraData: Bundle)
    fun showDialog(dialog: DialogFragment)

    override fun canHandle(className: String): Boolean = isRequestHandled(className)

    override fun <T : ResponseBase> showResultWithState(response: T, extraState: Bundle) = onResponse(response, extraState)

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {}

    override fun <T : WebRequest<*>> showDialogWithListener(request: T, httpException: HttpException2) =
        onRequestError(request, httpException)

    override fun <T : BaseMwsResponse> showWebServiceResult(response: T, extraState: Bundle) = onMwsResponse(response, extraState)

    override fun <T : BaseMwsResponse> showWebServiceProgress(response: T, extraState: Bundle) =
        onCachedMwsResponse(response, extraState)

    override fun restoreState(savedInstanceState: Bundle) = onRequestStarted(savedInstanceState)

    // A request's end (the other listeners' onRequestFinished): a card has no member for it; it is no closed session.
    override fun showFragmentWithState(extra: Bundle) {}
}
