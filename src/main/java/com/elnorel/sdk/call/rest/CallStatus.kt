/*
 * Statuses a call can report, each carrying the exact wire string that also serves as its Json
 * name. Moshi uses the annotations, and parse does the same mapping by hand for plain strings.
 */
package com.elnorel.sdk.call.rest

import com.squareup.moshi.Json

/**
 * Call status
 */
enum class CallStatus(val value: String) {
    @Json(name = "initializing")
    INITIALIZING("initializing"),

    @Json(name = "canceled")
    CANCELED("canceled"),

    @Json(name = "connecting_sip")
    CONNECTING_SIP("connecting_sip"),

    @Json(name = "voip_rollover")
    VOIP_ROLLOVER("voip_rollover"),

    @Json(name = "rejected")
    REJECTED("rejected"),

    @Json(name = "voip_connected")
    VOIP_CONNECTED("voip_connected"),

    @Json(name = "timeout_online_signal")
    TIMEOUT_ONLINE_SIGNAL("timeout_online_signal"),

    @Json(name = "opened_door")
    OPENED_DOOR("opened_door"),

    /**
     * CallDetails treats this status as final and ignores every later status change.
     */
    @Json(name = "answered_on_another_device")
    ANSWERED_ON_ANOTHER_DEVICE("answered_on_another_device"),

    @Json(name = "unknown")
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Canceled" or an empty string returns UNKNOWN,
         * and "unknown" itself arrives there through the fallback branch.
         */
        fun parse(value: String): CallStatus {
            return when (value) {
                INITIALIZING.value -> INITIALIZING
                CANCELED.value -> CANCELED
                CONNECTING_SIP.value -> CONNECTING_SIP
                VOIP_ROLLOVER.value -> VOIP_ROLLOVER
                REJECTED.value -> REJECTED
                VOIP_CONNECTED.value -> VOIP_CONNECTED
                TIMEOUT_ONLINE_SIGNAL.value -> TIMEOUT_ONLINE_SIGNAL
                OPENED_DOOR.value -> OPENED_DOOR
                ANSWERED_ON_ANOTHER_DEVICE.value -> ANSWERED_ON_ANOTHER_DEVICE
                else -> UNKNOWN
            }
        }
    }
}
