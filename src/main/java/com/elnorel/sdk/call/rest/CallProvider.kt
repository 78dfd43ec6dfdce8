/*
 * Call providers with their Moshi names; parse accepts only the exact lowercase strings and maps
 * null or anything else to UNKNOWN.
 */
package com.elnorel.sdk.call.rest

import com.squareup.moshi.Json

enum class CallProvider {
    @Json(name = "internal")
    INTERNAL,

    @Json(name = "twilio")
    TWILIO,

    @Json(name = "unknown")
    UNKNOWN;

    companion object {

        fun parse(value: String?) = when (value) {
            "internal" -> INTERNAL
            "twilio" -> TWILIO
            else -> UNKNOWN
        }
    }
}
