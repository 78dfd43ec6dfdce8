/*
 * Sends conference-call requests. Each method has VoiceRequestBuilder make the request object,
 * wraps it with createRequest over mAppNetworkInterface, and hands both to runWithCallback. The
 * contact-list request and the builder come from VoiceStatusRequestProcessor, and canHandle is
 * widened to claim the conference request classes as well.
 */
package app.voice

import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import voice.ConnectConferenceParticipantRequest
import voice.AddConferenceParticipantRequest
import voice.AmbientVoiceStatusRequest
import voice.RemoveConferenceParticipantRequest
import voice.TwilioGetAllParticipantsStatusRequest
import voice.TwilioTerminateCallRequest

/**
 * The builder is passed up to VoiceStatusRequestProcessor, so this class and its parent share one
 * instance.
 */
class ConferenceRequestProcessor(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    voiceRequestBuilder: VoiceRequestBuilder = VoiceRequestBuilder()
): VoiceStatusRequestProcessor(application, requestProcessor, listener, voiceRequestBuilder), ConferenceRequestHandler {

    override fun removeParticipant(participantId: String, conferenceName: String) {
        // Both arguments are Strings and reach the request in this order, so swapping them still
        // compiles but sends the wrong values.
        val request = voiceRequestBuilder.buildRemoveParticipantRequest(participantId, conferenceName)
        runWithCallback(request, voiceRequestBuilder.createRequest(request, mAppNetworkInterface))
    }

    override fun addParticipant(participantId: String, conferenceName: String) {
        val request = voiceRequestBuilder.buildAddParticipantRequest(participantId, conferenceName)
        runWithCallback(request, voiceRequestBuilder.createRequest(request, mAppNetworkInterface))
    }

    /**
     * The parent matches VoiceContactListRequest by substring, but these names must equal
     * requestClass exactly, because the list check uses equality.
     */
    override fun canHandle(requestClass: String): Boolean =
        super.canHandle(requestClass) || requestClass in listOf(
            TwilioGetAllParticipantsStatusRequest::class.java.canonicalName,
            AmbientVoiceStatusRequest::class.java.canonicalName,
            AddConferenceParticipantRequest::class.java.canonicalName,
            ConnectConferenceParticipantRequest::class.java.canonicalName,
            RemoveConferenceParticipantRequest::class.java.canonicalName,
            TwilioTerminateCallRequest::class.java.canonicalName
        )

    fun requestAllParticipantsStatus(conferenceName: String) {
        val request = voiceRequestBuilder.buildGetAllParticipantsStatusRequest(conferenceName)
        runWithCallback(request, voiceRequestBuilder.createRequest(request, mAppNetworkInterface))
    }

    /**
     * Rings a participant again over its call sid.
     */
    fun connectParticipant(callSid: String, participantId: String) {
        // callSid comes first here, unlike addParticipant and removeParticipant, where
        // participantId leads.
        val request = voiceRequestBuilder.buildConnectParticipantRequest(callSid, participantId)
        runWithCallback(request, voiceRequestBuilder.createRequest(request, mAppNetworkInterface))
    }

    fun terminateCall(initiatorCallSid: String, participantId: String) {
        val request = voiceRequestBuilder.buildTerminateCallRequest(initiatorCallSid, participantId)
        runWithCallback(request, voiceRequestBuilder.createRequest(request, mAppNetworkInterface))
    }
}
