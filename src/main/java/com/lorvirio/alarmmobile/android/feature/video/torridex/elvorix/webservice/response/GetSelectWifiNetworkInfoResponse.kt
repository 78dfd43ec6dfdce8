/*
 * Holds the reply, read by a Moshi-generated adapter, that gives the stored Wi-Fi credentials and
 * the SSID formats marked unsupported. Each list is empty when its JSON field is absent.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSelectWifiNetworkInfoResponse(

    @Json(name = "StoredWifiCredentials")
    val storedWifiCredentials: List<StoredWifiCredentials> = listOf(),

    @Json(name = "UnsupportedSsidFormatList")
    val unsupportedSsidFormatList: List<String> = listOf()
) : BaseResponse()
