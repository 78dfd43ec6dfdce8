/*
 * Event handler type for GetPresenceStateNullResponse, with all of its behaviour inherited from
 * EventHandlerBase.
 */
package app.presence2

import com.lorvirio.alarmmobile.android.feature.globalpresence.webservice.request.GetPresenceStateNullResponse
import eventhandler.EventHandlerBase

class GlobalPresenceNullRequest : EventHandlerBase<GetPresenceStateNullResponse>() {
}
