/*
 * Null response for the presence state request; it holds a mutable presence state that starts as
 * Unknown.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.webservice.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import presence.PresenceStatus

class GetPresenceStateNullResponse : NullResponse() {
    var presenceState: PresenceStatus = PresenceStatus.Unknown
}
