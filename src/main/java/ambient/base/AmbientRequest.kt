/*
 * Sealed set of request events: a sent request, a failed request with its optional HTTP exception,
 * or a plain text message.
 */
package ambient.base

import app.http.HttpException2
import app.security.WebRequest

sealed class AmbientRequest {
    class RequestSent<T : WebRequest<*>>(val request: T?) : AmbientRequest()
    class RequestFailed<T : WebRequest<*>>(val request: T?, val exception: HttpException2?) : AmbientRequest()
    class RequestMessage(val request: String?) : AmbientRequest()
}
