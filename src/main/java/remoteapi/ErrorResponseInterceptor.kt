package remoteapi

import com.salesforce.android.smi.common.api.Result
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException

/**
 * OkHttp [Interceptor] that hands requests selected by [shouldHandle] to [proceedRequest];
 * all other requests are proceeded as usual.
 *
 * [buildErrorResponse] turns a failed [Result] into a [Response] for the original request,
 * using the [retrofit2.HttpException]'s HTTP code/message, protocol and error body. Where the
 * exception or any of these values is missing, defaults are used.
 */
abstract class ErrorResponseInterceptor : Interceptor {
    /**
     * With the default false, a subclass that doesn't override this passes every request straight
     * through.
     */
    open fun shouldHandle(request: Request): Boolean = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (shouldHandle(request)) {
            proceedRequest(chain)
        } else {
            chain.proceed(request)
        }
    }

    /**
     * Handles a request selected by [shouldHandle].
     */
    open fun proceedRequest(chain: Interceptor.Chain): Response {
        // Proceed the request as is.
        return chain.proceed(chain.request())
    }

    protected fun buildErrorResponse(
        result: Result<*>,
        originalRequest: Request
    ): Response {
        // A success Result, or an error whose exception isn't an HttpException, falls back to 400
        // and "Unknown error occurred".
        val exception = (result as? Result.Error)?.exception
        val httpException = exception as? HttpException

        val code = httpException?.code() ?: DEFAULT_ERROR_CODE
        val message = httpException?.message() ?: DEFAULT_ERROR_MESSAGE
        // Response.Builder.build rejects a missing request, protocol or message, so each one has a
        // fallback.
        val protocol = httpException?.response()?.raw()?.protocol ?: Protocol.HTTP_1_1
        val body =
            httpException?.response()?.errorBody() ?: message.toResponseBody()

        return Response.Builder()
            .request(originalRequest)
            .code(code)
            .message(message)
            .body(body)
            .protocol(protocol)
            .build()
    }

    companion object {
        private const val DEFAULT_ERROR_CODE = 400
        private const val DEFAULT_ERROR_MESSAGE = "Unknown error occurred"
    }
}
