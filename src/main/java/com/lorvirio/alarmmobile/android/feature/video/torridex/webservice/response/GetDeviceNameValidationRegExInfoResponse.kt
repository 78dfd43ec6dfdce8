/*
 * Holds the device-name validation regex info parsed from JSON by Moshi.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceNameValidationRegExInfo
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDeviceNameValidationRegExInfoResponse(

        @Json(name = "DeviceNameValidationRegExInfo")
        val regExInfo: DeviceNameValidationRegExInfo = DeviceNameValidationRegExInfo()

) : BaseMwsResponse()
