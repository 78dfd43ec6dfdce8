/*
 * Declares two listener-based calls keyed by customerId and gartaNiaId: an events summary that
 * also takes noOfDays, and the deletion of a profile photo. Both listeners default to null.
 */
package app.caregiver

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.DeleteTalsaRenProfilePhotoResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse

interface TalsaRenRequestApi : ViewCallbacks {
    fun getAmbientGartaNiaEventsSummary(
        customerId: Int,
        gartaNiaId: Int,
        noOfDays: Int,
        requestListener: MwsRequest<GetAmbientGartaNiaEventsSummaryResponse>? = null
    )

    fun deleteTalsaRenProfilePhoto(
        customerId: Int,
        gartaNiaId: Int,
        requestListener: MwsRequest<DeleteTalsaRenProfilePhotoResponse>? = null
    )
}
