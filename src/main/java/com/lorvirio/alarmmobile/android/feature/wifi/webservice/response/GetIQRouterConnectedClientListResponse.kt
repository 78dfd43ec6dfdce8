/*
 * Moshi model for the connected-clients reply under the "ConnectedClients" key. A missing key
 * yields an empty list, which getConnectedClients exposes as a read-only List.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetIQRouterConnectedClientListResponse(
    @Json(name = "ConnectedClients") internal val connectedClients: List<IQRouterWifiClientItem> = mutableListOf<IQRouterWifiClientItem>()
) : BaseMwsResponse() {

    fun getConnectedClients(): List<IQRouterWifiClientItem> = connectedClients
}
