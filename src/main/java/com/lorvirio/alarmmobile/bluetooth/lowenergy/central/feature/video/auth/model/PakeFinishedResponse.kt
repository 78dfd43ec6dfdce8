/*
 * Moshi-serialised result object holding one flag, read from the JSON key "successStatus",
 * defaulting to false.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PakeFinishedResponse(
    @Json(name = "successStatus") val isSuccessful: Boolean = false,
)
