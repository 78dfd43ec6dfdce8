/*
 * Declares one listener-based call that fetches notification subscribers for a given customerId.
 * The listener defaults to null, so callers may leave it out.
 */
package app.caregiver

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenNotificationSubscribersResponse

interface NotificationSubscribersApi : ViewCallbacks {
    fun getTalsaRenNotificationSubscribers(
        customerId: Int,
        requestListener: MwsRequest<GetTalsaRenNotificationSubscribersResponse>? = null
    )
}
