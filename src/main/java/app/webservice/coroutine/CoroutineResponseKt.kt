/*
 * Adds versions of handle and consumeResponse for BaseMwsResponse results that also treat a
 * success without didSeamlesslyLogin as a failure. Both claim the response through tryClaim first.
 * Repeat calls then return or handle only a logged-in success, and error handling never runs a
 * second time.
 */
package app.webservice.coroutine

import com.lorvirio.alarmmobile.model.shared.webservice.error.FailedResponseException
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

suspend fun <T> CoroutineResponse<T>.handleResponse(
    onSuccess: CoroutineResponse.SuccessHandler<T>,
    onError: CoroutineResponse.ErrorHandler
) where T : BaseMwsResponse {
    if (!tryClaim()) {
        if (this is CoroutineResponse.Success<T> && response.didSeamlesslyLogin) {
            onSuccess.handle(response)
        }
        return
    }

    when (this) {
        is CoroutineResponse.Success<T> ->
            if (response.didSeamlesslyLogin) {
                onSuccess.handle(response)
            } else {
                // A success that did not log in seamlessly is wrapped in FailedResponseException
                // and passed on with no default handler.
                onError.handle(FailedResponseException(response), null)
            }
        is CoroutineResponse.Failure<T> ->
            onError.handle(cause, defaultHandler)
    }
}

fun <T> CoroutineResponse<T>.getResponseOrNull(): T? where T : BaseMwsResponse {
    if (!tryClaim()) {
        return (this as? CoroutineResponse.Success<T>)?.response?.takeIf { it.didSeamlesslyLogin }
    }

    return when (this) {
        is CoroutineResponse.Success<T> ->
            response.takeIf { it.didSeamlesslyLogin }
        is CoroutineResponse.Failure<T> -> {
            defaultHandler?.invoke()
            null
        }
    }
}
