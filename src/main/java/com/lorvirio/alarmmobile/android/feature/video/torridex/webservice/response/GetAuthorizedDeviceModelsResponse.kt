/*
 * Carries the device model list from a web-service reply; the generated Moshi adapter reads the
 * JSON key "Models" and, with no default, rejects a reply without it.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GetAuthorizedDeviceModelsResponse(@Json(name = "Models") val deviceModelList: List<DeviceModel>) : BaseMwsResponse()
