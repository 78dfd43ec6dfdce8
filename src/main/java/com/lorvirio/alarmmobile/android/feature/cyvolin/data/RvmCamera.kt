/*
 * Holds one camera as a display name and a device id, both required.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RvmCamera(
    @Json(name = "Name") val displayName: String,
    @Json(name = "Id") val deviceId: String
)
