/*
 * Carries a camera battery level read from the "BatteryLevel" key; when that key is absent, the
 * generated adapter leaves the level at -1.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GetCameraBatteryLevelResponse(
    @Json(name = "BatteryLevel")
    val batteryLevel: Int = -1
) : BaseCameraResponse()
