/*
 * Turns outgoing signaling data into JSON strings and parses incoming server text back into typed
 * messages. It uses one Moshi instance and one prebuilt adapter per message type, and the handler
 * keeps these for its whole life. Create methods wrap WebRTC objects or plain arguments in
 * business-object classes before serializing them, and the hello message is the only one built as
 * plain text. Parse methods return null instead of throwing when a payload does not fit its type,
 * and they log the cause. Only the session-started parser expects a space-separated prefix ahead
 * of the JSON.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.ChangeStreamMessage
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.CommandMessage
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.ErrorMessage
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.IceCandidateJSON
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.IceCandidateMessage
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.InfoMessage
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.ReportMessage
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.ReportMessageEnum
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SessionDescriptionJSON
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SessionDescriptionMessage
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SessionStartInfo
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.StreamIdAndResolution
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.WarningMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Builds and parses the messages exchanged with the signaling server.
 *
 * @see SignalingServerClient
 * @see Moshi
 */
class MessageHandler {

    /**
     * This Moshi instance has no custom adapters registered, and every adapter below is derived
     * from it once per handler and reused on each call.
     */
    private val moshi: Moshi = Moshi.Builder().build()

    /**
     * Used only by parseSessionStartedMessage, after the prefix before the first space has been
     * split off.
     */
    private val sessionStartJsonAdapter: JsonAdapter<SessionStartInfo> =
        moshi.adapter(SessionStartInfo::class.java)

    /**
     * Shared by createSdpAnswerMessage for output and parseSdpOffer for input, so outgoing answers
     * and incoming offers have the same JSON shape.
     */
    private val sdpJsonAdapter: JsonAdapter<SessionDescriptionMessage> =
        moshi.adapter(SessionDescriptionMessage::class.java)

    /**
     * Used both to serialize outgoing candidates and to parse incoming ones.
     */
    private val iceCandidateMessageJsonAdapter: JsonAdapter<IceCandidateMessage> =
        moshi.adapter(IceCandidateMessage::class.java)

    private val commandMessageJsonAdapter: JsonAdapter<CommandMessage> =
        moshi.adapter(CommandMessage::class.java)

    private val reportMessageJsonAdapter: JsonAdapter<ReportMessage> =
        moshi.adapter(ReportMessage::class.java)

    private val warningMessageJsonAdapter: JsonAdapter<WarningMessage> =
        moshi.adapter(WarningMessage::class.java)

    private val infoMessageJsonAdapter: JsonAdapter<InfoMessage> =
        moshi.adapter(InfoMessage::class.java)

    private val errorMessageJsonAdapter: JsonAdapter<ErrorMessage> =
        moshi.adapter(ErrorMessage::class.java)

    private val changeStreamMessageJsonAdapter: JsonAdapter<ChangeStreamMessage> =
        moshi.adapter(ChangeStreamMessage::class.java)

    /**
     * Parses the whole string with org.json and checks only top-level keys. A string that is not a
     * JSON object makes the JSONObject constructor throw, and nothing here catches that exception.
     */
    fun containsKey(message: String, key: String): Boolean {
        return JSONObject(message).has(key)
    }

    /**
     * @see [Moshi]
     */
    fun createChangeStreamMessage(
        publisherPeerId: String,
        streamId: Int,
        resolution: String,
        localPeerId: String,
    ): String {
        // The stream id and resolution are nested in their own object, so the JSON carries them as
        // one sub-object next to the publisher and local peer ids.
        val changeStreamMessage =
            ChangeStreamMessage(publisherPeerId, StreamIdAndResolution(streamId, resolution), localPeerId)
        return changeStreamMessageJsonAdapter.toJson(changeStreamMessage).toString()
    }

    /**
     * @see [Moshi]
     */
    fun createCommandMessage(publisherPeerId: String, command: String, localPeerId: String): String {
        // The command is written as the given string, and this method neither checks nor maps it.
        val commandMessage = CommandMessage(publisherPeerId, command, localPeerId)
        return commandMessageJsonAdapter.toJson(commandMessage).toString()
    }

    /**
     * Built as plain text rather than JSON, so version "2" yields "HELLO 2". None of the parse
     * methods here accept such text, and containsKey would throw on it.
     */
    fun createHelloMessage(version: String): String {
        return "HELLO $version"
    }

    /**
     * @see [Moshi]
     */
    fun createIceCandidateMessage(publisherPeerId: String, iceCandidate: IceCandidate): String {
        // Copies the mid, the m-line index and the candidate line out of the WebRTC object,
        // because the adapter serializes the business-object class and not IceCandidate itself.
        val iceCandidateJSON = IceCandidateJSON(
            iceCandidate.sdpMid,
            iceCandidate.sdpMLineIndex,
            iceCandidate.sdp
        )

        val iceCandidateMessage =
            IceCandidateMessage(publisherPeerId, iceCandidateJSON)

        return iceCandidateMessageJsonAdapter.toJson(iceCandidateMessage).toString()
    }

    /**
     * Creates a report message as a JSON string, ready to send to the signaling server.
     *
     * @return Returns the created JSON as String.
     * @see [Moshi]
     */
    fun createReportMessage(pair: ReportMessageEnum): String {
        // The enum value is expanded into a full ReportMessage by the enum's own helper, which
        // decides the resulting fields.
        val reportMessage: ReportMessage =
            ReportMessageEnum.toReportMessage(pair)
        return reportMessageJsonAdapter.toJson(reportMessage).toString()
    }

    /**
     * Returns the JSON string of the SDP answer message to send to the signaling server.
     *
     * @see [fun sendSdpAnswer(answer: SessionDescription): Unit][SignalingServerClient.sendSdpAnswer]
     * @see [Moshi]
     */
    fun createSdpAnswerMessage(publisherPeerId: String, answer: SessionDescription): String {
        // canonicalForm gives the lowercase type name, so ANSWER becomes "answer" in the JSON.
        val sdpAnswerJSON = SessionDescriptionJSON(
            answer.type.canonicalForm(),
            answer.description
        )

        val sdpAnswerMessage = SessionDescriptionMessage(publisherPeerId, sdpAnswerJSON)

        return sdpJsonAdapter.toJson(sdpAnswerMessage).toString()
    }

    fun parseErrorMessage(errorMessageString: String): ErrorMessage? {
        // Only JsonDataException, which Moshi throws on a type or shape mismatch, is turned into
        // null. Malformed JSON raises a different exception that reaches the caller, and a literal
        // JSON null also returns null but without logging.
        return try {
            errorMessageJsonAdapter.fromJson(errorMessageString)
        } catch (exception: JsonDataException) {
            AlarmVideoLogger.pd("MessageHandler - Failed to parse Error Message: ${exception.message}")
            null
        }
    }

    /**
     * @see [Moshi]
     */
    fun parseIceCandidateMessage(iceCandidateString: String): IceCandidateMessage? {
        // Same contract as parseErrorMessage, so callers get null both for a shape mismatch and
        // for a JSON null payload.
        return try {
            iceCandidateMessageJsonAdapter.fromJson(iceCandidateString)
        } catch (exception: JsonDataException) {
            AlarmVideoLogger.pd("MessageHandler - Failed to parse ICE candidate Message: ${exception.message}")
            null
        }
    }

    /**
     * @see [Moshi]
     */
    fun parseInfoMessage(infoMessageString: String): InfoMessage? {
        // Same null-on-mismatch contract as the other parse methods.
        return try {
            infoMessageJsonAdapter.fromJson(infoMessageString)
        } catch (exception: JsonDataException) {
            AlarmVideoLogger.pd("MessageHandler - Failed to parse Info Message: ${exception.message}")
            null
        }
    }

    /**
     * @see [Moshi]
     */
    fun parseSdpOffer(offerString: String): SessionDescriptionMessage? {
        // Reuses the answer's adapter, so an offer must arrive as a publisher peer id plus an SDP
        // object with a type and a description.
        return try {
            sdpJsonAdapter.fromJson(offerString)
        } catch (exception: JsonDataException) {
            AlarmVideoLogger.pd("MessageHandler - Failed to parse SDP offer message: ${exception.message}")
            null
        }
    }

    /**
     * Decodes the given message [message] parsing the SessionStartInfo.
     */
    fun parseSessionStartedMessage(message: String): SessionStartInfo? {
        return try {
            // The JSON payload is the second delimiter-separated part of the message.
            val sessionInfoJSONString =
                message.split(DELIMITER)[1]
            // The split breaks the string at every space, so index 1 holds the full payload only
            // when the JSON itself contains no spaces. For "S {"a":1}" index 1 is {"a":1}, and any
            // further parts are ignored.
            sessionStartJsonAdapter.fromJson(sessionInfoJSONString)
        } catch (exception: IndexOutOfBoundsException) {
            // Reached when the message contains no space, which leaves only one part after the
            // split.
            AlarmVideoLogger.pd("MessageHandler - Failed to parse session started message: ${exception.message}")
            null
        } catch (exception: JsonDataException) {
            AlarmVideoLogger.pd("MessageHandler - Failed to parse session started message: ${exception.message}")
            null
        }
    }

    /**
     * @see [Moshi]
     */
    fun parseWarningMessage(warningMessageString: String): WarningMessage? {
        // Same null-on-mismatch contract as the other parse methods.
        return try {
            warningMessageJsonAdapter.fromJson(warningMessageString)
        } catch (exception: JsonDataException) {
            AlarmVideoLogger.pd("MessageHandler - Failed to parse Warning Message: ${exception.message}")
            null
        }
    }

    companion object {
        /**
         * Used only by parseSessionStartedMessage. createHelloMessage writes its space literally
         * and does not use this constant.
         */
        private const val DELIMITER = " "
    }
}
