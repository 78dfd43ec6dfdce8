/*
 * Holds the camera light state read by Moshi: whether the light is on now, and whether it should
 * turn off when live view ends. The generated adapter uses the default false when
 * ShouldLightTurnOffWithLiveViewEnd is missing from the JSON. IsOn has no default, so it is
 * required.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.light.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GetCameraLightStateResponse(
    @Json(name = "IsOn")
    val isOn: Boolean,
    @Json(name = "ShouldLightTurnOffWithLiveViewEnd")
    val shouldLightTurnOff: Boolean = false
) : BaseMwsResponse()
