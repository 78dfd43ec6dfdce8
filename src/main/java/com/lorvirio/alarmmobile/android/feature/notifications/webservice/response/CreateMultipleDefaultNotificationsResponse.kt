/*
 * Moshi-generated response to creating several default notifications, reporting whether a push
 * subscription exists and whether it is paused; both are required constructor values.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateMultipleDefaultNotificationsResponse(
    @Json(name = "PushSubscriptionExists") val pushSubscriptionExists: Boolean,
    @Json(name = "PushSubscriptionPaused") val pushSubscriptionPaused: Boolean
) : BaseMwsResponse()
