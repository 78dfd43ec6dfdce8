/*
 * Response to pausing a notification, carrying when the pause ends.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PauseNotificationResponse : BaseMwsResponse() {
    /**
     * Stays -1 when the response carries no pausedUntil value.
     */
    var pausedUntil: Long = -1
}
