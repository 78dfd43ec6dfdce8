/*
 * Adds no fields or behaviour of its own to BaseMwsResponse. It is a separate response type that
 * has a generated Moshi adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.light.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class SetCameraLightStateResponse : BaseMwsResponse()
