package app.response.dispatch

import android.os.Bundle
import app.http.HttpException2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * A delegate that [DelegateDispatcher] notifies of the requests, responses and errors of the
 * request classes it listens for.
 */
interface TellaDorListener {
    fun <T : ResponseBase> onResponse(response: T, data: Bundle)

    fun <T : WebRequest<*>> onRequest(request: T)

    fun <T : WebRequest<*>> onHttpError(request: T, httpException: HttpException2)

    fun onRequestError(requestClassName: String)

    fun onBundle(data: Bundle)

    fun <T : BaseMwsResponse> onBaseResponse(response: T, data: Bundle)

    fun <T : BaseMwsResponse> onUpdate(response: T, data: Bundle)

    fun isListeningFor(requestClassName: String): Boolean

    fun handleExtras(extraData: Bundle)
}
