package com.lorvirio.alarmmobile.android.webservice.response

import com.squareup.moshi.JsonClass

/**
 * Adds to BaseLoginNewResponse only the two-factor fields below, which its JSON adapter leaves alone.
 */
@JsonClass(generateAdapter = true)
class TellaDorNewResponse : BaseLoginNewResponse() {
    /** The two-factor fields that a seamless login's listener reads; the XML reply carries them (TellaDorNewResponseParser), the JSON one leaves the defaults. */
    @Transient
    var tfaInstructionsText: String? = null

    @Transient
    var challengeCodeRequired: Boolean = false

    fun isChallengeCodeRequired(): Boolean = challengeCodeRequired
}
