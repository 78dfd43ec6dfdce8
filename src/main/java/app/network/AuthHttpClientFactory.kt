/*
 * Builds an OkHttp client restricted to one TLS 1.2 connection spec and, when a token is stored,
 * adds OAuth handling to it. An interceptor signs each outgoing request with the current token. On
 * an authentication challenge, the authenticator refreshes the token through OAuthAPI, stores the
 * result in preferences, reinitialises the network component and re-signs the request. Returning
 * null from the authenticator ends the retry loop, which countPriorResponses caps at one retry.
 */
package app.network

import android.annotation.SuppressLint
import app.auth2.EndpointUrls
import app.auth2.Environment2
import app.auth2.Logger2
import app.auth2.SdkClient
import com.elnorel.sdk.core.rest.OAuthAPI
import com.elnorel.sdk.core.rest.OAuthRefreshBody
import com.elnorel.sdk.core.rest.OAuthResult
import java.io.IOException
import java.util.Collections
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.TlsVersion
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the HTTP client that adds the OAuth authorization header to outgoing requests and
 * refreshes the token when a request is rejected.
 */
class AuthHttpClientFactory {
    fun buildClient(): OkHttpClient {
        val clientBuilder: OkHttpClient.Builder = configureClient(newClientBuilder())
        return clientBuilder.build()
    }

    // Without a stored token the builder is returned unchanged; otherwise every request gets the
    // authorization header and rejected requests are retried after a token refresh.
    @SuppressLint("ApplySharedPref")
    private fun configureClient(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        val sdk = SdkClient.require()
        val authComponent = sdk.networkComponent
        val authProvider = authComponent

        val response = authProvider?.getAuthResult()
        if (response == null) return clientBuilder

        // Application interceptors run once per call, before OkHttp's follow-up handling, so
        // requests returned by the authenticator do not pass through here again; refreshAndRetry
        // therefore signs them itself.
        clientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                return chain.proceed(addAuthHeader(chain.request()))
            }
        })

        // OkHttp calls this when a response demands authentication; returning null hands that
        // response to the caller, and returning a request retries it.
        clientBuilder.authenticator { route, response -> refreshAndRetry(route, response) }

        return clientBuilder
    }

    /**
     * Counts this response plus each one reached through priorResponse until null. A lone response counts 1,
     * so the limit of 2 allows one retry.
     */
    private fun countPriorResponses(response: Response?): Int {
        var response = response
        var result = 0
        do {
            result++
        } while (response?.priorResponse.also {
                response = it
            } != null)
        return result
    }

    private fun refreshAndRetry(route: Route?, response: Response): Request? {
        val sdk = SdkClient.require()

        val authComponent = sdk.networkComponent
        val authProvider = authComponent

        val authProvider1 = authProvider
        val authResult = authProvider1?.getAuthResult()

        if (authResult == null) {
            Logger2.logError("HTTP", "/authenticator Refresh token is empty")
            return null
        }
        // Give up when the request has already been retried once.
        if (countPriorResponses(response) >= 2) {
            return null
        }

        var newRequest: Request? = null
        // The refresh call goes through the Retrofit instance from the API component; if there is
        // none, no refresh is attempted and null is returned.
        val retrofit = sdk.getApiComponent()?.getAuthRetrofit()
        if (retrofit != null) {
            val service = retrofit.create(OAuthAPI::class.java)

            val url = EndpointUrls.getAccountsUrl() + "/oauth/token/"

            val call =
                service.refresh(url, OAuthRefreshBody(authResult.refresh_token, SdkClient.require().getEnvironment() == Environment2.STAGING))
            try {
                val refreshResponse = call.execute()
                Logger2.logInfo("HTTP", "/authenticator: Refreshing the token, code: ${refreshResponse.code()}")

                if (refreshResponse.code() == 200 && refreshResponse.body() != null) {
                    val refreshed = refreshResponse.body()

                    SdkClient.require().component.preferences
                        .edit().putString("access_token", SdkClient.require().component.moshi.adapter(OAuthResult::class.java).toJson(refreshed)).commit()
                    SdkClient.require().initNetworkComponent()
                    Logger2.logInfo("HTTP", "/authenticator: Token successfully refreshed")
                    // addAuthHeader reads the token again after initNetworkComponent, so the retry
                    // carries whatever getAuthResult returns at that point.
                    newRequest = addAuthHeader(response.request)
                } else if (refreshResponse.code() == 422) {
                    // On 422 nothing is stored; the original request is re-signed with the current
                    // token and retried, still bounded by the prior-response limit.
                    newRequest = addAuthHeader(response.request)
                } else if (refreshResponse.code() == 401) {
                    // On 401 newRequest stays null, so the rejected response reaches the caller
                    // once the unauthorized flow has been notified; any other status also returns
                    // null.
                    SdkClient.require().state.flow.onUnauthorized()
                }
            } catch (e: IOException) {
                // A network failure during the refresh is only logged, and the null result means
                // no retry.
                Logger2.logInfo("HTTP", "/authenticator: Token cannot be refreshed", e)
            }
        }

        return newRequest
    }

    private fun connectionSpec(): ConnectionSpec {
        // Only TLS 1.2 with these three AES-128-GCM suites is allowed; because this is the
        // client's single spec, cleartext connections are excluded as well.
        return ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .cipherSuites(
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
            )
            .build()
    }

    private fun addAuthHeader(request: Request): Request {
        val builder = request.newBuilder()
            .method(request.method, request.body)

        val sdk = SdkClient.require()
        val authComponent = sdk.networkComponent
        val authProvider = authComponent
        val response = authProvider?.getAuthResult()
        if (response == null) return builder.build()

        // The first letter of token_type is title-cased; token_type bearer with access_token abc
        // gives Bearer abc. header() replaces any existing Authorization value.
        builder.header(
            "Authorization",
            response.token_type.replaceFirstChar { it.titlecase() } + " " + response.access_token
        )
        return builder.build()
    }

    private fun newClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().connectionSpecs(Collections.singletonList(connectionSpec()))
    }
}
