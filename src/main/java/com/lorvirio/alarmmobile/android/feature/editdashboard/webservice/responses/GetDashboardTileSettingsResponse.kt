/*
 * Response that carries a list of dashboard tiles. It can be built directly, from a
 * GetDashboardResponse's notifications, or from a SetDashboardTileSettingsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import dashboard.DashboardTileItem

class GetDashboardTileSettingsResponse(
        val tiles:  List<DashboardTileItem> = arrayListOf()) : BaseMwsResponse() {


    /**
     * A null notifications list becomes an empty tile list.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(tiles = dashboardResponse.notifications ?: arrayListOf())

    /**
     * Besides the tiles, this copies tokenStatus and didSeamlesslyLogin, so the login state of the
     * source response carries over.
     */
    constructor(setDashboardTileSettingsResponse: SetDashboardTileSettingsResponse) : this(tiles = setDashboardTileSettingsResponse.tiles) {
        tokenStatus = setDashboardTileSettingsResponse.tokenStatus
        didSeamlesslyLogin = setDashboardTileSettingsResponse.didSeamlesslyLogin
    }
}
