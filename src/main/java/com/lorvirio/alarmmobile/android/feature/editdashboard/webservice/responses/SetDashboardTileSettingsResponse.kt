/*
 * Command response holding a mutable list of dashboard tiles, empty by default.
 */
package com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import dashboard.DashboardTileItem

class SetDashboardTileSettingsResponse(
    var tiles: List<DashboardTileItem> = arrayListOf()
) : BaseCommandResponse()
