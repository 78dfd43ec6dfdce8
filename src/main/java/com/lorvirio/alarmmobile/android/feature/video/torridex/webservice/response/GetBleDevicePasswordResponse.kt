/*
 * Holds the JSON "BluetoothId" value as bleDevicePassword through the generated Moshi adapter; the
 * value is null when the key is missing or null.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GetBleDevicePasswordResponse(@Json(name = "BluetoothId") val bleDevicePassword: String? = null) : BaseMwsResponse()
