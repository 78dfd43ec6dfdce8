/*
 * Fetches a Twilio access token, then pairs its identity with the device's Firebase registration
 * token and registers the pair. requestAccessToken builds the request and attaches a
 * TokenResponseHandler as its listener, leaving the caller to send it. When the result arrives,
 * onResult asks the Firebase token handler for the registration token. In that callback it builds
 * a token bundle through the requester's AppProvidersModule and calls registerToken on it.
 */
package voice.token

import ambient.voice.flow.AppProvidersModule
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient
import app.voice.VoiceRequestBuilder
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.TwilioAccessTokenResult
import pushdeps.DefaultDependencies
import app.firebase.FirebaseTokenHandler
import voice.TwilioGenerateTokenRequest

class TwilioTokenRequester(
    private val application: AlarmAppContract,
    private val injectorUtils: AppProvidersModule = AppProvidersModule(),
    private val voiceRequestBuilder: VoiceRequestBuilder = VoiceRequestBuilder(),
    private val requestProcessor: RequestClient = SessionManager2(),
    private val fireBaseTokenHandler : FirebaseTokenHandler = DefaultDependencies) {

    fun requestAccessToken(): TwilioGenerateTokenRequest {
        val request = voiceRequestBuilder.buildTokenRequest("", true, 2, 4)
        val result = TokenResponseHandler(request, this, application, requestProcessor)
        // The handler is attached before the request is returned, so the request leaves this
        // method with its result routing already in place.
        request.setListener(result)
        return request
    }

    /**
     * Keeps a reference to the requester to reach its private Firebase handler and providers
     * module, which a nested class may access.
     */
    class TokenResponseHandler(
        request: TwilioGenerateTokenRequest, private val requester: TwilioTokenRequester,
        networkInterface: AlarmAppContract, requestProcessor: RequestClient
    ) : TeldeZoCallback<TwilioAccessTokenResult>(request, networkInterface, requestProcessor) {
        override fun onResult(response: TwilioAccessTokenResult) {

            // Token retrieval is asynchronous: the Twilio response is captured by the callback so
            // that its identity is still available when the Firebase token arrives.
            requester.fireBaseTokenHandler.requestToken(object : (String?) -> Unit {
                override fun invoke(firebaseRegistrationToken: String?) {
                    saveToken(requester, response, firebaseRegistrationToken)
                }

                // Registers the Firebase token for the Twilio identity, skipped when no token is available
                private fun saveToken(
                    requester: TwilioTokenRequester,
                    response: TwilioAccessTokenResult,
                    firebaseRegistrationToken: String?,
                ) {
                    if (firebaseRegistrationToken == null || firebaseRegistrationToken.isEmpty())
                        return
                    // The identity comes from the Twilio result, tying the device's push
                    // registration to that voice identity.
                    val identity = response.identity
                    val regRequest =
                        requester.injectorUtils.provideTokenBundle(identity, firebaseRegistrationToken)
                    regRequest.registerToken()
                }
            })
        }
    }
}
