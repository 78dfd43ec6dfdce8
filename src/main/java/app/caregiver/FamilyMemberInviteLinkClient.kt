/*
 * Declares one suspend call that fetches a family-member invite link for a customer and gartaNia
 * id; its listener defaults to null.
 */
package app.caregiver

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetFamilyMemberInviteLinkResponse

interface FamilyMemberInviteLinkClient : ViewCallbacks {

    suspend fun getFamilyMemberInviteLink(
            customerId: Int,
            gartaNiaId: Int,
            requestListener: MwsRequest<GetFamilyMemberInviteLinkResponse>? = null,
    ): GetFamilyMemberInviteLinkResponse

}
