package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonClass

/** The structure membership check of the device access API, read and written by the adapters beside it. */
class MembershipTrait {
    @JsonClass(generateAdapter = true)
    data class CheckMembership(val command: String)

    @JsonClass(generateAdapter = true)
    data class CheckMembershipResponse(val results: Results) {
        @JsonClass(generateAdapter = true)
        data class Results(val isMember: Boolean, val isInvited: Boolean)
    }
}
