/*
 * Moshi model for Wi-Fi networks under the "WifiNetworks" key. A null or empty list makes
 * CardWifiDashboardCard.updateVisibility hide the card.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetIQRouterWifiNetworksListResponse(
    @Json(name = "WifiNetworks") val wifiNetworkItems: List<IQRouterWifiNetworkItem>? = null
) : BaseMwsResponse() {
    /**
     * Lets a dashboard response feed the card by taking its Wi-Fi networks.
     */
    constructor(getDashboardResponse: GetDashboardResponse) : this(getDashboardResponse.getWifiNetworks())
}
