/*
 * Moshi model for the routers under the "IQRouters" key; the list stays null when the key is
 * absent.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetIQRouterDeviceListResponse(
    @Json(name = "IQRouters") val iqRouterItems: List<IQRouterItem>? = null
) : BaseMwsResponse() {

    /**
     * Builds the same model from a dashboard response by taking its routers.
     */
    constructor(getDashboardResponse: GetDashboardResponse): this(getDashboardResponse.getRouters())
}
