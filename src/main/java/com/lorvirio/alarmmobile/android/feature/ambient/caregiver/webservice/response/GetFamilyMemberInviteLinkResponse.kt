/*
 * Carries a welcome link and an invite ID parsed on top of BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class GetFamilyMemberInviteLinkResponse : BaseMwsResponse() {
    /**
     * The complete welcome link for the invitation
     */
    @Json(name = "welcomeLink")
    var welcomeLink: String = ""

    var inviteId: Int = -1
}
