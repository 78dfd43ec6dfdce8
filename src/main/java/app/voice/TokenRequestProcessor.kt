/*
 * Requests a Twilio token by building a TwilioGenerateTokenRequest through VoiceRequestBuilder and
 * sending it with runWithCallback.
 */
package app.voice

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import voice.TwilioGenerateTokenRequest

class TokenRequestProcessor(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val voiceRequestBuilder: VoiceRequestBuilder = VoiceRequestBuilder()
): BaseController(application, requestProcessor, listener), TokenRequestHandler {

    /**
     * Matches by substring, so any requestClass that contains the token request's canonical name
     * is claimed.
     */
    override fun canHandle(requestClass: String): Boolean =
        requestClass.contains(TwilioGenerateTokenRequest::class.java.canonicalName)

    override fun doTwilioGenerateTokenRequest(toIdentity: String, isInitialization: Boolean) {
        // Both type ids are fixed, so every token request from this class carries 2 and 4.
        val mobileDeviceTypeId = 2
        val mobileApplicationTypeId = 4

        val request = voiceRequestBuilder.buildTokenRequest(toIdentity, isInitialization, mobileDeviceTypeId, mobileApplicationTypeId)
        runWithCallback(request, voiceRequestBuilder.createRequest(request, mAppNetworkInterface))
    }
}
