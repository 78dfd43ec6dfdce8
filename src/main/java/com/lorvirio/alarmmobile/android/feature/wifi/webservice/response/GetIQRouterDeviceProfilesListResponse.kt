/*
 * Moshi model for device profiles under the "DeviceProfiles" key. A missing key yields an empty
 * list, exposed read-only by getWifiDeviceProfiles.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetIQRouterDeviceProfilesListResponse (
    @Json(name = "DeviceProfiles") internal val wifiDeviceProfiles: List<WifiDeviceProfileItem> = mutableListOf<WifiDeviceProfileItem>()
) : BaseMwsResponse() {

    fun getWifiDeviceProfiles(): List<WifiDeviceProfileItem> = wifiDeviceProfiles
}
