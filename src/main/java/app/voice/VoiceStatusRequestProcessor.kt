/*
 * Sends the voice contact-list request through runWithCallback and claims callbacks whose class
 * name contains that of VoiceContactListRequest.
 */
package app.voice

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import voice.VoiceContactListRequest

/**
 * The class is open and the builder protected, so subclasses such as ConferenceRequestProcessor
 * reuse the same VoiceRequestBuilder.
 */
open class VoiceStatusRequestProcessor(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    protected val voiceRequestBuilder: VoiceRequestBuilder = VoiceRequestBuilder()
): BaseController(application, requestProcessor, listener), VoiceStatusRequestHandler {

    override fun requestContactList() {
        val request = voiceRequestBuilder.buildContactListRequest()
        runWithCallback(request, voiceRequestBuilder.createRequest(request, mAppNetworkInterface))
    }

    /**
     * This is a substring check, so a requestClass that merely contains the canonical name also
     * matches.
     */
    override fun canHandle(requestClass: String): Boolean =
        requestClass.contains(VoiceContactListRequest::class.java.canonicalName)
}
