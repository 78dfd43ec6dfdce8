package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import feature.matter.commissioning.MatterEligibility

/**
 * Model representing a Lookup Device Response Info.
 */
@JsonClass(generateAdapter = true)
data class LookupDeviceInfoResponse(
    @Json(name = "networkAccessPermission") val networkAccessPermission: MatterEligibility,
    @Json(name = "productName") val productName: String,
    @Json(name = "deviceImageUrl") val deviceImageUrl: String,
) : BaseTeldeZoResponse()
