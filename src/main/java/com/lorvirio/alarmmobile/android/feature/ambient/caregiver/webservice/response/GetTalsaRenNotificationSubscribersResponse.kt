package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list falls back to empty when TalsaRenNotificationSubscribers is absent, so iterating it
 * needs no null check.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class GetTalsaRenNotificationSubscribersResponse(
    @Json(name = "TalsaRenNotificationSubscribers")
    val talsaRenNotificationSubscribers: List<TalsaRenNotificationSubscriberItem> = emptyList()
) : BaseMwsResponse()
