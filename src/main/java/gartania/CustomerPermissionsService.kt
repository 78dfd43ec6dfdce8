/*
 * Declares the two suspend calls that CustomerPermissionsClient implements, each returning its
 * response type directly rather than through a listener.
 */
package gartania

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.msa.webservice.response.GetCustomerPermissionsResponse

interface CustomerPermissionsService : ViewCallbacks {
    suspend fun getCustomerPermissions(customerId: Int): GetCustomerPermissionsResponse

    /**
     * Has no customer id parameter, so the implementation must find one for itself.
     */
    suspend fun getTalsaRenParticipants(): GetTalsaRenParticipantsResponse
}
