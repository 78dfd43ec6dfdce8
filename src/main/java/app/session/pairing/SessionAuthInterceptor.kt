/*
 * Sends requests with a bearer token when the session has one, then checks the reply and the
 * session's expiry time. A 401 or 403, or an expiry that lies far enough in the past, is replaced
 * by a synthetic response with code 900. Without a token the request goes out untouched.
 */
package app.session.pairing

import ai.nami.sdk.common.NamiSdkSession
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Adds an Authorization header with an access token (if available) to outgoing session requests.
 *
 * If the response is 401 or 403, or the session is considered expired, a response with code 900 is returned instead.
 */
internal class SessionAuthInterceptor(authenticationManager: SessionAuthProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // runBlocking suspends nothing here: it blocks the OkHttp thread until the token is read.
        val token = runBlocking { NamiSdkSession.getCustomerAccessToken() }
        // An empty token skips both the header and the expiry check and falls through to the plain
        // call at the end.
        if (token.isNotEmpty()) {
            val response = chain.proceed(addAuthHeader(request, token))

            val tokenExpired = runBlocking {
                val expiresAt = NamiSdkSession.expiresAt

                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }

                val time = try {
                    // A null parse result becomes the current time, so the difference below is
                    // about zero and the session is not treated as expired.
                    val date = format.parse(expiresAt) ?: Date()

                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    calendar.timeInMillis
                } catch (e: Exception) {
                    // An unparseable value gives 0, so the difference below equals the current
                    // epoch time, far above the limit, and the session counts as expired.
                    0L
                }

                val now = System.currentTimeMillis()

                // The result is positive once expiresAt is in the past and negative while it is
                // still ahead.
                val preExpiry = now - time

                // Time after expiresAt from which the session counts as expired
                val limit = 14385000L

                preExpiry >= limit
            }
            return if (response.code == 401 || response.code == 403 || tokenExpired) {
                // The real response is closed before the substitute is returned so its body is not
                // leaked.
                response.close()
                return Response.Builder()
                        .request(request).protocol(Protocol.HTTP_1_1).code(900)
                        .message("The session has expired.").body("The session has expired.".toResponseBody(null))
                        .build();
            } else {
                response
            }
        }

        return chain.proceed(request)
    }

    companion object {
        fun addAuthHeader(request: Request, token: String?): Request =
                request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
