package com.lorvirio.alarmmobile.android.feature.managedevices.client

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response type when retrieving a new device name.
 */
@JsonClass(generateAdapter = true)
data class GetNewPhoneDeviceNameResponse(
    @Json(name = "DeviceName")
    var deviceName: String? = null
) : BaseMwsResponse()
