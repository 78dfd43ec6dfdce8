/*
 * Maps each voice operation's arguments onto its request class, with one builder method per
 * request, so the processors get their request objects without calling the constructors
 * themselves.
 */
package app.voice

import app.network.teldezo.TeldeZoRequestFactory
import voice.AddConferenceParticipantRequest
import voice.ConnectConferenceParticipantRequest
import voice.RemoveConferenceParticipantRequest
import voice.TwilioGenerateTokenRequest
import voice.TwilioGetAllParticipantsStatusRequest
import voice.TwilioTerminateCallRequest
import voice.VoiceContactListRequest

/**
 * createRequest, used by the processors, is inherited from TeldeZoRequestFactory.
 */
class VoiceRequestBuilder: TeldeZoRequestFactory() {

    /**
     * Arguments pass by position, so participantId then conferenceName must match the order of the
     * constructor's parameters.
     */
    fun buildAddParticipantRequest(participantId: String, conferenceName: String): AddConferenceParticipantRequest =
        AddConferenceParticipantRequest(participantId, conferenceName)

    fun buildRemoveParticipantRequest(participantId: String, conferenceName: String): RemoveConferenceParticipantRequest =
        RemoveConferenceParticipantRequest(participantId, conferenceName)

    /**
     * Named arguments keep the two Int ids, the String and the Boolean from being mixed up, even
     * if the constructor's parameter order changes.
     */
    fun buildTokenRequest(
        toIdentity: String,
        isInitialization: Boolean,
        mobileDeviceTypeId: Int,
        mobileApplicationTypeId: Int): TwilioGenerateTokenRequest =
        TwilioGenerateTokenRequest(
            toIdentity = toIdentity,
            isInitialization = isInitialization,
            mobileDeviceTypeId = mobileDeviceTypeId,
            mobileApplicationTypeId = mobileApplicationTypeId
        )

    fun buildGetAllParticipantsStatusRequest(conferenceName: String): TwilioGetAllParticipantsStatusRequest =
        TwilioGetAllParticipantsStatusRequest(conferenceName)

    /**
     * Also positional, with callSid first and then participantId.
     */
    fun buildConnectParticipantRequest(callSid: String, participantId: String): ConnectConferenceParticipantRequest =
        ConnectConferenceParticipantRequest(callSid, participantId)

    /**
     * initiatorCallSid goes first and participantId second, by position.
     */
    fun buildTerminateCallRequest(initiatorCallSid: String, participantId: String): TwilioTerminateCallRequest =
        TwilioTerminateCallRequest(initiatorCallSid, participantId)

    /**
     * The contact-list request takes no arguments, so each call returns a new instance.
     */
    fun buildContactListRequest(): VoiceContactListRequest = VoiceContactListRequest()
}
