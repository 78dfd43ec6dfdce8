package app.authorization

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.auth.Auth
import kotlinx.coroutines.runBlocking
import remoteapi.ErrorResponseInterceptor
import okhttp3.Request as b0
import okhttp3.Response as d0
import okhttp3.Interceptor as w
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Encapsulates calling [AuthorizationService] to set the authorization header on REST requests
 *
 * Thread-safe. Authorization calls are serialized: concurrent interceptions wait until the
 * running authorization call completes.
 *
 * @property authorizationService provides the API to retrieve a [Result] object containing an [Auth]
 */
internal class AuthorizationInterceptor(
    private val authorizationService: AuthorizationService
) : ErrorResponseInterceptor() {

    private fun addAuthorizationHeader(originalRequest: b0, auth: Auth): b0 {
        val builder = originalRequest.newBuilder().header("Authorization", "Bearer ${auth.rawJwt}")
        return builder.build()
    }

    /**
     * Sends the request with a bearer token; on 401 or 423 it re-authorizes and retries once.
     */
    override fun intercept(chain: w.Chain): d0 {
        val request = chain.request()

        // TODO: Be wary of main thread usage while using runBlocking
        // TODO: Retry on failure? Maybe use a StateFlow
        val authResult = synchronized(this) {
            runBlocking {
                authorizationService.authorization
            }
        }

        if (authResult !is Result.Success)
            // On failure the request is never sent; the built error response is returned instead.
            return buildErrorResponse(authResult, request)

        var response = chain.proceed(addAuthorizationHeader(request, authResult.data))

        // 401 Unauthorized or 423 Locked
        if (response.code == 401 ||
            response.code == 423
        ) {
            // The first response is closed before the retry. The retried response is returned
            // whatever its status, so there is no further retry.
            response.close()

            logger.log(Level.INFO, "Re-authorization: statusCode ${response.code}")
            // TODO: Retry on failure? Maybe use a StateFlow
            val reAuthResult = synchronized(this) {
                runBlocking {
                    // Serialized the same way as the first call, but with reAuth set.
                    authorizationService.getAuthorization(reAuth = true)
                }
            }

            if (reAuthResult !is Result.Success)
                return buildErrorResponse(reAuthResult, request)

            response = chain.proceed(addAuthorizationHeader(request, reAuthResult.data))
        }

        return response
    }

    companion object {
        private val logTag = AuthorizationInterceptor::class.java.name
    }

    /**
     * The logger is named after this class.
     */
    private val logger = Logger.getLogger(logTag)
}
