/*
 * Each nested data class is a body that Moshi reads or writes. A command body pairs a command name
 * with its params, and a response wraps the server's results object. A stream is started from an
 * SDP offer, and the mediaSessionId that comes back is what the extend, stop and talk-back bodies
 * carry.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonClass

/** The camera live-stream commands of the device access API and their responses, read and written by the adapters beside it. */
class CameraLiveStreamTrait {
    /**
     * Sent with the local offer SDP. The response carries the answer SDP, the session id and when
     * the stream expires.
     */
    @JsonClass(generateAdapter = true)
    data class GenerateWebRTCStream(val params: RequestParams, val command: String) {
        @JsonClass(generateAdapter = true)
        data class RequestParams(val offerSdp: String)
    }

    @JsonClass(generateAdapter = true)
    data class GenerateWebRTCStreamResponse(val results: Results) {
        @JsonClass(generateAdapter = true)
        data class Results(val answerSdp: String, val mediaSessionId: String, val expiresAt: String)
    }

    @JsonClass(generateAdapter = true)
    data class ExtendWebRTCStream(val params: RequestParams, val command: String) {
        @JsonClass(generateAdapter = true)
        data class RequestParams(val mediaSessionId: String)
    }

    /**
     * The server's answer to an extend: the new expiry together with the session id.
     */
    @JsonClass(generateAdapter = true)
    data class ExtendWebRTCStreamResponse(val results: Results) {
        @JsonClass(generateAdapter = true)
        data class Results(val expiresAt: String, val mediaSessionId: String)
    }

    @JsonClass(generateAdapter = true)
    data class StopWebRTCStream(val params: RequestParams, val command: String) {
        @JsonClass(generateAdapter = true)
        data class RequestParams(val mediaSessionId: String)
    }

    /**
     * Needs only the session of a running stream.
     */
    @JsonClass(generateAdapter = true)
    data class StartStopTalkBack(val params: RequestParams, val command: String) {
        @JsonClass(generateAdapter = true)
        data class RequestParams(val mediaSessionId: String)
    }
}
