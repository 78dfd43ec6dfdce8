/*
 * Holds in one Moshi-decoded response both lists that the stored-credentials and scan-constraints
 * responses carry separately: stored camera Wi-Fi credentials and unsupported SSID formats. Each
 * list is empty when its JSON key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSelectWifiNetworkInfoV2Response(
    @Json(name = "StoredWifiCredentials")
    val storedWifiCredentials: List<StoredWifiCredentials> = emptyList(),
    @Json(name = "UnsupportedSsidFormatList")
    val unsupportedSsidFormatList: List<String> = emptyList()
) : BaseMwsResponse()
