/*
 * Wraps a list of device progress inputs in one JSON object under the key
 * DeviceProgressInputsList.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceProgressInputsList(
    @Json(name = "DeviceProgressInputsList") val inputList: List<DeviceProgressInput>
)
